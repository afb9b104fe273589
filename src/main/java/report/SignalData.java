package report;

/** The signal entry of a crash report's execution section. */
public class SignalData {
}
