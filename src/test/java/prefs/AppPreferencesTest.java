package prefs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values the onboarding writes are read back by the settings and reminder screens, under their names. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    @Test
    public void onboardingValuesReachTheScreensThatReadThem() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences onboarding = new AppPreferences(context);
        // A fresh install: kg, 06:00 AM to 11:00 PM, as the settings and time dialogs split them
        assertEquals("kg", onboarding.getUnit());
        assertEquals("06:00:AM", onboarding.getWakeupTime());
        assertEquals("11:00:PM", onboarding.getEndTime());

        // The weight step stores the unit tab; the activity and time steps write their keys
        onboarding.setWeightUnit("lbs");
        onboarding.editor.putInt("activity_level", 2);
        onboarding.editor.putString("wake_up", "07:15:AM");
        onboarding.editor.apply();

        AppPreferences settings = new AppPreferences(context);
        assertEquals("lbs", settings.getUnit());
        assertEquals(2, settings.getActivity());
        assertEquals("07:15:AM", settings.getWakeTime());
        assertEquals("07:15:AM", settings.getStartTime());
        // The home screen reads the same file directly
        assertEquals(2, context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("activity_level", 0));
    }
}
