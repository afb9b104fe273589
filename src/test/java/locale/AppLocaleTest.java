/*
 * With nothing saved, AppLocale.getLocale gives the JVM default. After "fr" is saved under
 * KEY_LANGUAGE, applyLocale must switch the context's resource configuration, the JVM default and
 * AppLocale's current locale to French.
 */
package locale;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens apply the saved KEY_LANGUAGE to their resources; with none saved the device's stays. */
@RunWith(RobolectricTestRunner.class)
public class AppLocaleTest {
    @Test
    public void savedLanguageIsAppliedToTheScreen() {
        Application context = RuntimeEnvironment.getApplication();
        Locale device = Locale.getDefault();
        assertEquals(device, AppLocale.getLocale(context));

        context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", "fr").apply();
        AppLocale.applyLocale(context);
        assertEquals("fr", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", AppLocale.INSTANCE.getCurrentLocale().getLanguage());
        // Restores the JVM-wide default, which applyLocale changed, so later tests in the same JVM
        // do not run in French.
        Locale.setDefault(device);
    }
}
