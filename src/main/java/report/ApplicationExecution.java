package report;

/**
 * The execution part of a crash report's application section: threads, exception, app-exit info,
 * signal and binaries, as the report builders hand them on.
 */
public class ApplicationExecution {
    public final Object threads;
    public final Object exception;
    public final Object appExitInfo;
    public final Object signal;
    public final Object binaries;

    public ApplicationExecution(Object threads, Object exception, Object appExitInfo, Object signal, Object binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }
}
