package crash;

import c6.l_2;

import com.bumptech.glide.c_2;
import com.facebook.internal.o_2;

import l6.a_2;

import z5.i_2;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance;
    /**
     * TAG is the canonical class name, so log lines can be matched to this handler.
     */
    public static final o_2 companion = new o_2(5, 0);
    public static final String TAG = CrashReporter.class.getCanonicalName();
    public final Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Keeps the handler that was installed before this one, so normal crash handling still runs
     * after reporting.
     */
    public CrashReporter(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // The outer throwable is the one reported and forwarded, even when the matching frame is
        // in one of its causes.
        Throwable current = throwable;
        Throwable previous = null;
        // Walk the cause chain; report once if any frame matches, then hand over to the previous handler
        search:
        while (current != null && current != previous) {
            for (StackTraceElement stackTraceElement : current.getStackTrace()) {
                if (c_2.r(stackTraceElement)) {
                    i_2.c(throwable);
                    l_2.b(throwable, a_2.CrashReport).b();
                    break search;
                }
            }
            previous = current;
            current = current.getCause();
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // With no previous handler, the exception ends here once it has been reported.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
