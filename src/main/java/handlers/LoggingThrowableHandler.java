package handlers;

import android.util.Log;

import executor.ThrowableHandler;

/**
 * The shared throwable handler of the named thread factories: it logs what a task threw, the
 * thread goes on. (The kind is the one its single caller, ThrowableHandler.DEFAULT_POOL, gives.)
 */
public final class LoggingThrowableHandler implements ThrowableHandler {
    public final int kind;

    public LoggingThrowableHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void handleError(Throwable error) {
        if (error != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", error);
        }
    }
}
