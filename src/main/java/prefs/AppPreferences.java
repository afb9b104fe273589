package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The profile settings in the "data" preferences file, the file the screens also read directly.
 * Writers use {@link #editor} and apply(); the getters give the defaults a fresh install needs.
 * Several screens name the same value differently, hence the paired getters.
 */
public class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    // 0 male, 1 female, 2 other
    public int getGender() {
        return preferences.getInt("set_gender", 0);
    }

    // 0 light, 1 moderately, 2 very active
    public int getActivityLevel() {
        return preferences.getInt("activity_level", 0);
    }

    public int getActivity() {
        return getActivityLevel();
    }

    // 0 hot, 1 temperate, 2 cold
    public int getWeather() {
        return preferences.getInt("weather", 0);
    }

    public int getTemperature() {
        return getWeather();
    }

    // "hh:mm:AM" or "hh:mm:PM"
    public String getWakeUp() {
        return preferences.getString("wake_up", "06:00:AM");
    }

    public String getWakeTime() {
        return getWakeUp();
    }

    public String getWakeupTime() {
        return getWakeUp();
    }

    public String getStartTime() {
        return getWakeUp();
    }

    public String getBedTime() {
        return preferences.getString("bed_time", "11:00:PM");
    }

    public String getBedtime() {
        return getBedTime();
    }

    public String getEndTime() {
        return getBedTime();
    }

    // A whole number in the weight unit
    public int getWeight() {
        return preferences.getInt("weight", 50);
    }

    // "kg" or "lbs"
    public String getWeightUnit() {
        return preferences.getString("unit_weight", "kg");
    }

    public String getUnit() {
        return getWeightUnit();
    }

    public void setWeightUnit(String unit) {
        editor.putString("unit_weight", unit);
        editor.apply();
    }

    // The daily goal in the capacity unit ("unit_capacity"), read with the default the screens use
    public int getDailyGoal() {
        return preferences.getInt("daily_goal", 1);
    }

    public int getTargetAmount() {
        return getDailyGoal();
    }

    public int getCapacity() {
        return getDailyGoal();
    }
}
