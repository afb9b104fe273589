/*
 * Runs coroutines on a Handler's thread.
 */
package app.functions;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Runs coroutines on the thread of a Handler. */
public final class HandlerDispatcher extends CoroutineDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Each block is queued at the end of the handler's message queue, never run inline.
        handler.post(block);
    }
}
