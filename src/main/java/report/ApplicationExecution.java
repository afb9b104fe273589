/*
 * Holds the parts of a crash report's execution section in final fields fixed by the constructor.
 * The arguments are stored as given, so an absent part stays null.
 */
package report;

/** The execution part (threads, exception, signal) of a crash report's application. */
public final class ApplicationExecution {
    public final ReportEntries threads;
    public final ExceptionData exception;
    public final AppExitInfoData appExitInfo;
    public final SignalData signal;
    public final ReportEntries binaries;

    public ApplicationExecution(ReportEntries threads, ExceptionData exception, AppExitInfoData appExitInfo, SignalData signal, ReportEntries binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
