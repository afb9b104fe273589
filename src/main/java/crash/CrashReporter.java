/*
 * Uncaught-exception handler that checks whether the throwable or any of its causes has a stack
 * frame accepted by InstrumentUtility.isFromFbOrMeta. If so, it runs ExceptionAnalyzer and saves a
 * CrashReport record, then passes the exception on to the handler it wraps.
 */
package crash;

import com.facebook.internal.instrument.ExceptionAnalyzer;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashreport.CrashHandler;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static CrashReporter instance;
    public static final CrashHandler.Companion companion = CrashHandler.Companion;
    public static final String TAG = CrashReporter.class.getCanonicalName();
    /**
     * The handler passed to the constructor; when it is null the exception goes no further.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Throwable current = throwable;
        // Tracks the last throwable visited, so a throwable whose cause is itself ends the walk
        // instead of looping.
        Throwable previous = null;
        // Walk the cause chain; report once if any frame matches, then hand over to the previous handler
        search:
        while (current != null && current != previous) {
            for (StackTraceElement stackTraceElement : current.getStackTrace()) {
                if (InstrumentUtility.isFromFbOrMeta(stackTraceElement)) {
                    // The top-level throwable is analyzed and saved, not the cause in which the
                    // matching frame was found.
                    ExceptionAnalyzer.execute(throwable);
                    InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save();
                    // Leaves both loops, so at most one report is saved per crash.
                    break search;
                }
            }
            previous = current;
            current = current.getCause();
        }
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        if (uncaughtExceptionHandler != null) {
            // Runs whether or not a report was saved.
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
