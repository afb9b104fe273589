package app.support;

import java.net.URL;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Ref;

/**
 * Stand-in for the analytics SDK's OpenID key fetch (a download of the public keys from the SDK
 * maker's server). No key service is reachable here, so no connection is made: no key is stored
 * and the waiting caller is woken at once, as after a failed fetch.
 */
public final class OpenIdKeyFetchTask implements Runnable {
    private final URL url;
    private final Ref.ObjectRef result;
    private final String kid;
    private final ReentrantLock lock;
    private final Condition done;

    public OpenIdKeyFetchTask(URL url, Ref.ObjectRef result, String kid, ReentrantLock lock, Condition done) {
        this.url = url;
        this.result = result;
        this.kid = kid;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public void run() {
        lock.lock();
        try {
            done.signal();
        } finally {
            lock.unlock();
        }
    }
}
