/*
 * Drives the onboarding activity InforActivity through its own next button and each step
 * fragment's binding, then reads the answers back from the "data" preferences; it also switches
 * MainActivity's bottom-bar tabs. Before looking up the fragment in fragmentContainerView, the
 * helpers idle the main looper for one second, so the fragment a click commits is in place. Steps
 * run name, gender, weight, activity level, weather and then further steps whose defaults store
 * wake-up and bed times before the main screen starts. The weight tests stop at the third step and
 * check how its picker handles units.
 */
package com.brivodex.waterreminder.watertracker.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.info.InforActivity;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerViewHorizontal;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.HomeFragment;
import app.onboarding.ActivityLevelFragment;
import app.onboarding.GenderFragment;
import app.onboarding.SetNameFragment;
import app.onboarding.WeatherFragment;
import app.onboarding.WeightFragment;
import app.settings.SettingsFragment;
import app.ui2.BaseFragment;
import calendar.StatisticsFragment;
import databinding.ActivityInforBinding;
import databinding.ActivityMainBinding;
import databinding.FragmentGenderBinding;
import databinding.FragmentLevelBinding;
import databinding.FragmentSetnameBinding;
import databinding.FragmentWeatherBinding;
import databinding.FragmentWeightBinding;

/** The profile steps through the onboarding screen's own buttons, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndMainTest {

    /**
     * Runs the main-looper tasks due within the given number of seconds, moving Robolectric's
     * clock forward by that amount.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Idles first so that a fragment committed by the last click is in place, then returns
     * whatever fills fragmentContainerView.
     */
    private static Fragment shown(InforActivity activity) {
        idle(1);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    /**
     * Presses the activity's own next button; what it stores and which fragment follows depend on
     * the current step.
     */
    private static void next(InforActivity activity) {
        ((ActivityInforBinding) activity.getBinding()).btnNext.performClick();
    }

    @Test
    public void eachStepStoresItsAnswerAndTheLastOneOpensTheMainScreen() {
        InforActivity activity = Robolectric.buildActivity(InforActivity.class).setup().get();
        SetNameFragment name = (SetNameFragment) shown(activity);
        // Back on the first step stays there; next still works afterwards.
        activity.onBackPressed();
        activity.onBackPressed();
        ((FragmentSetnameBinding) name.getBinding()).nameInput.setText("Ann");
        next(activity);
        GenderFragment gender = (GenderFragment) shown(activity);
        // currentStep counts from 0, so 1 is the gender step.
        assertEquals(1, activity.currentStep);
        ((FragmentGenderBinding) gender.getBinding()).llFemale.performClick();
        next(activity);
        // The weight step is passed with its default value, which is stored as 50 below.
        shown(activity);
        next(activity);
        ActivityLevelFragment level = (ActivityLevelFragment) shown(activity);
        ((FragmentLevelBinding) level.getBinding()).llVeryActive.performClick();
        next(activity);
        WeatherFragment weather = (WeatherFragment) shown(activity);
        ((FragmentWeatherBinding) weather.getBinding()).llCold.performClick();
        // Presses next from step 4 through step 6; the last press ends the profile and stores the
        // goal.
        for (int step = 4; step < 7; step++) {
            next(activity);
            shown(activity);
        }

        SharedPreferences data = activity.getSharedPreferences("data", 0);
        assertEquals("Ann", data.getString("set_name", null));
        assertEquals(1, data.getInt("set_gender", -1));
        assertEquals(50, data.getInt("weight", -1));
        assertEquals(2, data.getInt("activity_level", -1));
        assertEquals(2, data.getInt("weather", -1));
        // The time steps were passed untouched, so their default times are stored in the hh:mm:AM
        // form.
        assertEquals("06:00:AM", data.getString("wake_up", null));
        assertEquals("11:00:PM", data.getString("bed_time", null));
        // 50 kg / 30 + 0.25 (female) - 0.5 (cold) + 1.5 (very active) = 2.917 L
        assertEquals(2917, data.getInt("daily_goal", -1));
        // The main screen starts only after a further delay on the looper, and six seconds covers
        // it here.
        idle(6);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills in the name, passes the gender step untouched and returns the third step, the weight
     * fragment.
     */
    private static WeightFragment weightStep(InforActivity activity) {
        ((FragmentSetnameBinding) ((SetNameFragment) shown(activity)).getBinding()).nameInput.setText("Ann");
        next(activity);
        shown(activity);
        next(activity);
        return (WeightFragment) shown(activity);
    }

    /**
     * The value at the picker's selected index, which is the one shown in the centre.
     */
    private static String centred(PickerViewHorizontal picker) {
        return picker.dataList.get(picker.selectedIndex);
    }

    @Test
    public void aStoredPoundUnitGivesTheWeightStepThePoundRange() {
        // The pound unit is stored before the activity is built, so the weight step opens in
        // pounds.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", 0).edit().putString("unit_weight", "lbs").commit();
        InforActivity activity = Robolectric.buildActivity(InforActivity.class).setup().get();
        PickerViewHorizontal picker = ((FragmentWeightBinding) weightStep(activity).getBinding()).pvHours;
        // The pound range reaches 440, and the centred value is 50, the same number as the
        // kilogram default.
        assertTrue(picker.dataList.contains("440"));
        assertEquals("50", centred(picker));
    }

    @Test
    public void switchingTheWeightStepToPoundsConvertsThePickedWeight() {
        InforActivity activity = Robolectric.buildActivity(InforActivity.class).setup().get();
        FragmentWeightBinding weight = (FragmentWeightBinding) weightStep(activity).getBinding();
        // Picks 30 through the picker's listener, as a scroll would.
        weight.pvHours.onSelectListener.onSelect("30");
        weight.tvLbs.performClick();
        // 30 kg times about 2.205 is 66.1, shown as 66 lb; the picker centres on the converted
        // value.
        assertEquals("66", centred(weight.pvHours));
        next(activity);
        shown(activity);
        SharedPreferences data = activity.getSharedPreferences("data", 0);
        // The weight is stored in the chosen unit, and that unit is stored with it.
        assertEquals(66, data.getInt("weight", -1));
        assertEquals("lbs", data.getString("unit_weight", null));
    }

    @Test
    public void theTabsSwapTheScreenAndTheBottomBarMarksTheChosenOne() {
        // The main screen opens on the home tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = (ActivityMainBinding) activity.getBinding();
        idle(1);
        assertTrue(current(activity) instanceof HomeFragment);
        // Each tab has a second icon that is visible only while that tab is chosen; choosing
        // another tab makes the previous one INVISIBLE.
        assertEquals(View.VISIBLE, binding.ivHome2.getVisibility());

        binding.llStatistics.performClick();
        idle(1);
        assertTrue(current(activity) instanceof StatisticsFragment);
        assertEquals(View.VISIBLE, binding.ivStatistics2.getVisibility());
        assertEquals(View.INVISIBLE, binding.ivHome2.getVisibility());

        binding.llSetting.performClick();
        idle(1);
        assertTrue(current(activity) instanceof SettingsFragment);
        assertEquals(View.VISIBLE, binding.ivSetting2.getVisibility());
        assertEquals(View.INVISIBLE, binding.ivStatistics2.getVisibility());
    }

    /**
     * Casts the fragment in the container to BaseFragment; a fragment of any other type would make
     * the cast throw.
     */
    private static BaseFragment current(MainActivity activity) {
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }
}
