/*
 * Drives the settings tab of the main screen under Robolectric and checks each row against the
 * "data" preferences it reads and writes. openSettings builds MainActivity, idles a second, clicks
 * the settings entry and idles again before fetching the fragment. It also sets main, which later
 * asserts on started activities and strings need. Tests that check a stored profile commit it
 * before calling openSettings. Dialog views are looked up in whichever dialog was shown last, so
 * each lookup must follow the click that opens its dialog.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.TimeDialog;
import app.dialog.UnitPickerDialog;
import app.dialog.WeightPickerDialog;
import app.template.Template;
import app.templates.TemplateType;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.language.LanguageActivity;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;
import com.brivodex.waterreminder.watertracker.feature.policy.PolicyActivity;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerViewHorizontal;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import databinding.ActivityMainBinding;
import databinding.FragmentSettingsBinding;
import databinding.LanguageBinding;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings tab, reached from the main screen, and the screens and dialogs its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private MainActivity main;

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due in that
     * span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. The profile, units and switches checked by these tests all
     * sit in this "data" file.
     */
    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);
    }

    /**
     * Each 1000 ms idle lets posted work run: first the activity's, then the fragment
     * transaction's. By the time of the lookup the container holds the settings fragment.
     */
    private SettingsFragment openSettings() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        ((ActivityMainBinding) main.getBinding()).llSetting.performClick();
        idle(1000);
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    private static FragmentSettingsBinding rows(SettingsFragment settings) {
        return (FragmentSettingsBinding) settings.getBinding();
    }

    /**
     * Returns null if the latest dialog has no view with that id. If the preceding click opened no
     * dialog, it reads an older one.
     */
    private static View inDialog(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theTabShowsTheStoredProfile() {
        // With KEY_LANGUAGE "fr" the rows come out in French. Gender 1 reads "Femme", activity
        // level 1 reads "Modérément actif" and weather 2 reads "Froid". The 12-hour "10:30:PM" is
        // shown in 24-hour form as 22:30.
        data().edit().putString("set_name", "Ann").putInt("set_gender", 1).putInt("weight", 60)
                .putInt("activity_level", 1).putInt("weather", 2).putString("wake_up", "07:15:AM")
                .putString("bed_time", "10:30:PM").putInt("daily_goal", 2100).putBoolean("vibrate", true)
                .putString("KEY_LANGUAGE", "fr").commit();
        FragmentSettingsBinding rows = rows(openSettings());
        assertEquals("Ann", rows.tvName.getText().toString());
        assertEquals("Femme", rows.tvGender.getText().toString());
        assertEquals("60 kg", rows.tvWeight.getText().toString());
        assertEquals("Modérément actif", rows.tvLevel.getText().toString());
        assertEquals("Froid", rows.tvWeather.getText().toString());
        assertEquals("07:15 - 22:30", rows.tvWakeupBed.getText().toString());
        assertEquals("2100 ml", rows.tvTarget.getText().toString());
        assertTrue(rows.swVibrate.isChecked());
        assertEquals("Français", rows.tvLanguage.getText().toString());
        // No unit_weight is stored here, so the unit row shows the kg and ml defaults.
        assertEquals("kg,ml", rows.tvUnit.getText().toString());
    }

    @Test
    public void eachProfileDialogStoresItsValueAndTheRowShowsIt() {
        FragmentSettingsBinding rows = rows(openSettings());
        rows.ivGender.performClick();
        // Choosing Other stores gender 2. No language is stored in this test, so the row reads in
        // English.
        inDialog(R.id.ll_other).performClick();
        inDialog(R.id.tv_ok).performClick();
        assertEquals(2, data().getInt("set_gender", -1));
        assertEquals("Other", rows.tvGender.getText().toString());

        // Name and target each open their own dialog, confirmed with that dialog's tv_ok before
        // the next row is clicked. This order matters because inDialog always reads the latest
        // dialog.
        rows.ivRename.performClick();
        ((EditText) inDialog(R.id.et_set_name)).setText("Bo");
        inDialog(R.id.tv_ok).performClick();
        rows.ivTarget.performClick();
        ((EditText) inDialog(R.id.et_set_target)).setText("2500");
        inDialog(R.id.tv_ok).performClick();
        assertEquals("Bo", data().getString("set_name", ""));
        assertEquals("Bo", rows.tvName.getText().toString());
        assertEquals(2500, data().getInt("daily_goal", -1));
        assertEquals("2500 ml", rows.tvTarget.getText().toString());

        rows.ivWeight.performClick();
        WeightPickerDialog weight = (WeightPickerDialog) ShadowDialog.getLatestDialog();
        ((PickerViewHorizontal) weight.binding.pvHours).onSelectListener.onSelect("72");
        weight.binding.tvOk.performClick();
        assertEquals(72, data().getInt("weight", -1));
        assertEquals("72 kg", rows.tvWeight.getText().toString());

        rows.ivWakeupBed.performClick();
        TimeDialog times = (TimeDialog) ShadowDialog.getLatestDialog();
        // tvBed switches the dialog to bed time, so the 10:30 picked goes to bed_time as
        // "10:30:PM". The wake time keeps the 06:00 shown when none is stored.
        times.binding.tvBed.performClick();
        times.binding.pvHours.onSelectListener.onSelect("10");
        times.binding.pvMinutes.onSelectListener.onSelect("30");
        times.binding.tvOk.performClick();
        assertEquals("10:30:PM", data().getString("bed_time", ""));
        assertEquals("06:00 - 22:30", rows.tvWakeupBed.getText().toString());
    }

    @Test
    public void theUnitDialogRescalesWeightGoalAndTemplates() {
        // A 70 kg weight, a 2000 ml goal and a 300 ml Coffee template are set up. One OK in the
        // unit dialog then has three stored values to rescale.
        data().edit().putInt("weight", 70).putInt("daily_goal", 2000).commit();
        DatabaseHelper.database.templateDao().insert(new Template(0, R.drawable.ic_temp_coffee, "Coffee", 300, TemplateType.DEFAULT, true));
        FragmentSettingsBinding rows = rows(openSettings());
        rows.ivUnit.performClick();
        UnitPickerDialog units = (UnitPickerDialog) ShadowDialog.getLatestDialog();
        inDialog(R.id.tv_lbs).performClick();
        inDialog(R.id.tv_oz).performClick();
        inDialog(R.id.tv_ok).performClick();
        // One press of OK closes the dialog and writes all four stored values: the new units, the
        // weight, the goal and the template amounts.
        assertFalse(units.isShowing());
        assertEquals("lbs", data().getString("unit_weight", ""));
        assertEquals(154, data().getInt("weight", -1));
        assertEquals(68, data().getInt("daily_goal", -1));
        // Stays -1 if no template named Coffee is found, which fails the assertion below.
        int coffee = -1;
        for (Template template : DatabaseHelper.database.templateDao().getAll()) {
            if ("Coffee".equals(template.typeTemp)) coffee = template.amountWater;
        }
        assertEquals(11, coffee);
        assertEquals("154 lbs", rows.tvWeight.getText().toString());
        assertEquals("68 fl oz", rows.tvTarget.getText().toString());
        assertEquals("lbs,fl oz", rows.tvUnit.getText().toString());
    }

    @Test
    public void noonAndMidnightShowAsTwelveAndZeroHours() {
        // Hour 12 becomes 00 in AM and stays 12 in PM. So "12:15:AM" shows as 00:15 and "12:30:PM"
        // as 12:30.
        data().edit().putString("wake_up", "12:15:AM").putString("bed_time", "12:30:PM").commit();
        assertEquals("00:15 - 12:30", rows(openSettings()).tvWakeupBed.getText().toString());
    }

    @Test
    public void aGoalTooLargeForAnIntGetsTheToastAndTheDialogStaysOpen() {
        FragmentSettingsBinding rows = rows(openSettings());
        rows.ivTarget.performClick();
        ((EditText) inDialog(R.id.et_set_target)).setText("99999999999");
        inDialog(R.id.tv_ok).performClick();
        assertEquals(main.getString(R.string.new_target), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theWeightDialogsKgTabConvertsAPoundWeight() {
        // A weight of 250 is stored in pounds. Opening the dialog and tapping the kg tab
        // preselects 114, and OK stores that number with the row now shown in kg.
        data().edit().putString("unit_weight", "lbs").putInt("weight", 250).commit();
        FragmentSettingsBinding rows = rows(openSettings());
        rows.ivWeight.performClick();
        WeightPickerDialog weight = (WeightPickerDialog) ShadowDialog.getLatestDialog();
        weight.binding.tvKg.performClick();
        PickerViewHorizontal picker = (PickerViewHorizontal) weight.binding.pvHours;
        // dataList at selectedIndex is the value the wheel currently shows.
        assertEquals("114", picker.dataList.get(picker.selectedIndex));
        weight.binding.tvOk.performClick();
        assertEquals(114, data().getInt("weight", -1));
        assertEquals("114 kg", rows.tvWeight.getText().toString());
    }

    @Test
    public void aCameraPhotoBecomesTheStoredAndShownAvatar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting both permissions up front keeps the camera row from asking for them.
        // Registering an activity with an IMAGE_CAPTURE filter in the default category lets the
        // capture intent resolve.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS);
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        SettingsFragment settings = openSettings();
        rows(settings).ivCamera.performClick();
        idle(100);
        inDialog(R.id.ll_camera).performClick();
        // The capture intent is read from the started-for-result queue. Its "output" extra is the
        // Uri the photo must be written to.
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The camera writes a red photo to the Uri it was handed
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Writing a PNG through the content resolver to that Uri acts as the camera saving its
        // picture.
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra("output"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data Intent, so the avatar can only come from the Uri handed out
        // earlier. That Uri is what gets stored.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        idle(100);
        String avatar = data().getString("avatar", "");
        assertTrue(avatar, avatar.startsWith("content://com.brivodex.waterreminder.watertracker.provider/pictures/"));
        assertEquals(avatar, String.valueOf(capture.getParcelableExtra("output")));
        // Glide decodes it off the main thread, then the avatar shows it
        ImageView shown = rows(settings).ivAvatar;
        // Polls up to 100 times, sleeping 50 ms and idling 10 ms each round, so about five seconds
        // at most. It stops once the avatar holds a BitmapDrawable.
        for (int i = 0; i < 100 && !(shown.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idle(10);
        }
        // The centre pixel of the 8×8 photo must be red.
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(4, 4));
    }

    @Test
    public void theSwitchesAreStoredForTheReminderReceiver() {
        FragmentSettingsBinding rows = rows(openSettings());
        // No switch value is stored beforehand, so one click turns each switch on. The keys
        // vibrate, flashlight and stopalarm then read true.
        rows.swVibrate.performClick();
        rows.swFlashlight.performClick();
        rows.swStopAlarm.performClick();
        assertTrue(data().getBoolean("vibrate", false));
        assertTrue(data().getBoolean("flashlight", false));
        assertTrue(data().getBoolean("stopalarm", false));
    }

    @Test
    public void theLanguageScreenSavesAndAppliesTheChoice() {
        rows(openSettings()).llLangSetting.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), opened.getComponent().getClassName());
        // The language screen is built from the intent that the settings row started.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, opened).setup().get();
        RecyclerView list = ((LanguageBinding) language.getBinding()).rclLanguage;
        // Measuring and laying out the list at 1000×3000 creates its view holders. Only then can
        // position 5, French here, be found and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        ((LanguageBinding) language.getBinding()).ivDone.performClick();
        assertEquals("fr", data().getString("KEY_LANGUAGE", ""));
        // Done saves "fr" and applies it to the activity's resources, so its strings now resolve
        // in French.
        assertEquals("fr", language.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Paramètres", language.getString(R.string.setting));
        // Done also starts MainActivity again and finishes the language screen.
        assertEquals(MainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
        assertTrue(language.isFinishing());
    }

    @Test
    public void thePolicyShowsTheBundledPageAndShareOpensAChooser() {
        FragmentSettingsBinding rows = rows(openSettings());
        rows.llPolicy.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, opened).setup().get();
        WebView page = policy.findViewById(R.id.view_policy);
        // The policy screen's WebView loads the bundled HTML page from the app's assets.
        assertEquals("file:///android_asset/policy/Privacy-Policy.html", shadowOf(page).getLastLoadedUrl());
        // Lets the main looper run 400 ms of posted tasks before the share row is clicked.
        idle(400);
        rows.llShare.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose text is the app name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Water Reminder", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fiveStarsEndOnTheReviewFailurePathAndThreeStarsMarkTheAppRated() {
        FragmentSettingsBinding rows = rows(openSettings());
        rows.llRate.performClick();
        ((RatingBar) inDialog(R.id.rtb)).setRating(5f);
        // Five stars go on to the review flow, which fails here. After a second of idling the
        // dialog is gone, is_rated stays false and the rate row is still shown.
        inDialog(R.id.btnRateUs).performClick();
        idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(data().getBoolean("is_rated", false));
        assertEquals(View.VISIBLE, rows.llRate.getVisibility());

        rows.llRate.performClick();
        ((RatingBar) inDialog(R.id.rtb)).setRating(3f);
        // Three stars take effect at once, with no idling: is_rated and rated are both set and the
        // rate row is hidden.
        inDialog(R.id.btnRateUs).performClick();
        assertTrue(data().getBoolean("is_rated", false));
        assertTrue(data().getBoolean("rated", false));
        assertEquals(View.GONE, rows.llRate.getVisibility());
    }
}
