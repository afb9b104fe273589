package report;

/** The execution part (threads, exception, signal) of a crash report's application. */
public final class ApplicationExecution {
}
