package threads;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/** Makes plain threads that run their task at background priority. */
public final class PlainThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(
                    Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_MORE_FAVORABLE);
            runnable.run();
        });
    }
}
