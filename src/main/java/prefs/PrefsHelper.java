package prefs;

import android.content.Context;

/** Small helpers over the preference files, and the hash step of the data classes. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static String getString(Context context, String file, int mode, String key, String defaultValue) {
        return context.getSharedPreferences(file, mode).getString(key, defaultValue);
    }

    // Opens the preference file so that it exists; the messages name the checked calls
    public static void ensurePrefs(Context context, String file, int mode, String prefsMessage, String editMessage) {
        context.getSharedPreferences(file, mode).edit();
    }

    // Opens the file, then names the package-named file where the ad flags are kept and read
    public static String getPrefsName(Context context, String file, int mode, String prefsMessage, String editMessage) {
        ensurePrefs(context, file, mode, prefsMessage, editMessage);
        return context.getPackageName();
    }

    // (hash of value, 0 for null, + result) * multiplier
    public static int mixHash(String value, int result, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + result) * multiplier;
    }
}
