package report;

/** The exception entry of a crash report's execution section. */
public class ExceptionData {
}
