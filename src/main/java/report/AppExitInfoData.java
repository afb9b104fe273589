package report;

/** The app-exit info entry of a crash report's execution section. */
public class AppExitInfoData {
}
