// Stand-in for the crash reporter's settings (the crash SDK is not served): passed on only.
package settings;

public class AppSettings {
}
