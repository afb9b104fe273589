/*
 * Packs many settings-screen actions into one Function0, chosen by kind. Kinds 2 and 3 act as
 * factories that return a PermissionChecker or an AppPreferences for the fragment. Every other
 * kind runs performAction and returns Unit. performAction launches the camera (0) or the gallery
 * picker (1), or refreshes the screen from preferences: units and capacity (4), a hidden view (5),
 * gender and avatar (6), activity level (7), and weather for the rest. The fragment must be
 * attached, since requireContext and requireActivity throw otherwise.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import databinding.FragmentSettingsBinding;
import prefs.AppPreferences;

import com.welvora.ads.event.AdmobEvent;
import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import permission.PermissionChecker;

public final class FragmentUpdateAction extends Lambda implements Function0 {
    /**
     * Selects the action. The same value drives both switch statements, so invoke and
     * performAction must keep the same numbering.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public FragmentUpdateAction(SettingsFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Returned by every kind except 2 and 3, which return the object they build.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                performAction();
                return unit;
            case 1:
                performAction();
                return unit;
            case 2:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                return new PermissionChecker(fragment.requireActivity());
            case 3:
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                return new AppPreferences(context);
            case 4:
                performAction();
                return unit;
            case 5:
                performAction();
                return unit;
            case 6:
                performAction();
                return unit;
            case 7:
                performAction();
                return unit;
            default:
                performAction();
                return unit;
        }
    }

    public final void performAction() {
        int i = kind;
        // Stays null unless case 6 finds a stored avatar string.
        Uri uri = null;
        SettingsFragment settingsFragment = fragment;
        switch (i) {
            case 0: {
                settingsFragment.getClass();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // When no app can handle the capture intent, the method returns without creating a
                // file or launching anything.
                if (intent.resolveActivity(settingsFragment.requireContext().getPackageManager()) != null) {
                    File file = null;
                    try {
                        file = settingsFragment.createImageFile();
                    } catch (IOException e) {
                        // no file, so the camera is not launched
                    }
                    if (file != null) {
                        // A FileProvider content URI is passed instead of a file path, so the
                        // camera app can be granted access to the file.
                        Uri uriForFile = FileProvider.getUriForFile(settingsFragment.requireContext(), "com.brivodex.waterreminder.watertracker.provider", file);
                        // Kept on the fragment because FragmentResultCallback kind 0 reads it back
                        // when the camera returns.
                        settingsFragment.cameraImageUri = uriForFile;
                        // "output" is the MediaStore output extra. It tells the camera to write
                        // the full-size image into this URI.
                        intent.putExtra("output", uriForFile);
                        ActivityResultLauncher launcher = settingsFragment.pickImageLauncher;
                        // Throws if the launcher field was never assigned before this action runs.
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("takePictureLauncher");
                            throw null;
                        }
                        launcher.launch(intent);
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                settingsFragment.getClass();
                // Uses startActivityForResult with galleryRequestCode, so the picked image comes
                // back through the fragment's onActivityResult rather than an
                // ActivityResultCallback.
                Intent galleryIntent = new Intent("android.intent.action.GET_CONTENT", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                // false restricts the picker to a single image.
                galleryIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                settingsFragment.startActivityForResult(galleryIntent, settingsFragment.galleryRequestCode);
                return;
            }
            case 4: {
                // For example, unit "lbs" and weight 150 show the lbs string formatted with 150.
                // Any other unit, including null, uses the kg string.
                if (Intrinsics.areEqual(settingsFragment.getPrefs().getUnit(), "lbs")) {
                    TextView weightView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvWeight;
                    String weightText = settingsFragment.getString(R.string.lbs, Integer.valueOf(settingsFragment.getPrefs().getWeight()));
                    weightView.setText(weightText);
                } else {
                    TextView weightView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvWeight;
                    String weightText = settingsFragment.getString(R.string.kg, Integer.valueOf(settingsFragment.getPrefs().getWeight()));
                    weightView.setText(weightText);
                }
                Context context = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "edit(...)");
                // Read from the "data" preferences file with "ml" as the default, so a missing
                // setting shows millilitres.
                String unitCapacity = sharedPreferences.getString("unit_capacity", "ml");
                if (Intrinsics.areEqual(unitCapacity, "ml")) {
                    TextView capacityView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvCapacity;
                    String capacityText = settingsFragment.getString(R.string.ml, Integer.valueOf(settingsFragment.getPrefs().getCapacity()));
                    capacityView.setText(capacityText);
                } else if (Intrinsics.areEqual(unitCapacity, "fl oz")) {
                    TextView capacityView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvCapacity;
                    String capacityText = settingsFragment.getString(R.string.oz, Integer.valueOf(settingsFragment.getPrefs().getCapacity()));
                    capacityView.setText(capacityText);
                }
                TextView unitView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvUnit;
                // For example, unit kg with capacity unit ml gives the label "kg,ml". Here the
                // capacity unit comes from prefs.preferences, not from the "data" file read above.
                String unit = settingsFragment.getPrefs().getUnit() + ',' + settingsFragment.getPrefs().preferences.getString("unit_capacity", "ml");
                unitView.setText(unit);
                Bundle bundle = new Bundle();
                // The same combined label is sent as unit_name with the edit_unit_click event.
                bundle.putString("unit_name", settingsFragment.getPrefs().getUnit() + ',' + settingsFragment.getPrefs().preferences.getString("unit_capacity", "ml"));
                Context eventContext = settingsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(eventContext, "requireContext(...)");
                AdmobEvent.logEvent(eventContext, "edit_unit_click", bundle);
                return;
            }
            case 5:
                ((FragmentSettingsBinding) settingsFragment.getBinding()).hideableView.setVisibility(View.GONE);
                return;
            case 6: {
                int gender = settingsFragment.getPrefs().getGender();
                // Gender codes are 0 male, 1 female and 2 other. Any other value leaves tvGender
                // unchanged.
                if (gender != 0) {
                    if (gender != 1) {
                        if (gender == 2) {
                            TextView genderView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvGender;
                            String genderText = settingsFragment.getString(R.string.other);
                            genderView.setText(genderText);
                        }
                    } else {
                        TextView genderView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvGender;
                        String genderText = settingsFragment.getString(R.string.female);
                        genderView.setText(genderText);
                    }
                } else {
                    TextView genderView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvGender;
                    String genderText = settingsFragment.getString(R.string.male);
                    genderView.setText(genderText);
                }
                // An empty or missing avatar preference falls back to a drawable for the gender.
                // With an unknown gender code the avatar is left as it was.
                if (Intrinsics.areEqual(settingsFragment.getPrefs().preferences.getString("avatar", ""), "")) {
                    int avatarGender = settingsFragment.getPrefs().getGender();
                    if (avatarGender != 0) {
                        if (avatarGender != 1) {
                            if (avatarGender == 2) {
                                ((FragmentSettingsBinding) settingsFragment.getBinding()).imgAvatar.setImageResource(R.drawable.ic_other);
                                return;
                            }
                            return;
                        }
                        ((FragmentSettingsBinding) settingsFragment.getBinding()).imgAvatar.setImageResource(R.drawable.ic_female);
                        return;
                    }
                    ((FragmentSettingsBinding) settingsFragment.getBinding()).imgAvatar.setImageResource(R.drawable.ic_male);
                    return;
                }
                // A stored avatar is the URI string saved by FragmentResultCallback, parsed back
                // into a Uri here.
                ImageView imageView = ((FragmentSettingsBinding) settingsFragment.getBinding()).imgAvatar;
                String avatar = settingsFragment.getPrefs().preferences.getString("avatar", "");
                if (avatar != null) {
                    uri = Uri.parse(avatar);
                }
                imageView.setImageURI(uri);
                return;
            }
            case 7: {
                int activity = settingsFragment.getPrefs().getActivity();
                // Activity codes are 0 light, 1 moderate and 2 very active. Other values leave
                // tvActivity unchanged.
                if (activity != 0) {
                    if (activity != 1) {
                        if (activity == 2) {
                            TextView activityView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvActivity;
                            String activityText = settingsFragment.getString(R.string.very_active);
                            activityView.setText(activityText);
                            return;
                        }
                        return;
                    }
                    TextView activityView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvActivity;
                    String activityText = settingsFragment.getString(R.string.moderately_active);
                    activityView.setText(activityText);
                    return;
                }
                TextView activityView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvActivity;
                String activityText = settingsFragment.getString(R.string.light_activity);
                activityView.setText(activityText);
                return;
            }
            default: {
                // Reached by any kind not matched above. Temperature codes are 0 hot, 1 temperate
                // and 2 cold. Other values change nothing.
                int temperature = settingsFragment.getPrefs().getTemperature();
                if (temperature != 0) {
                    if (temperature != 1) {
                        if (temperature == 2) {
                            TextView weatherView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvWeather;
                            String weatherText = settingsFragment.getString(R.string.cold);
                            weatherView.setText(weatherText);
                            return;
                        }
                        return;
                    }
                    TextView weatherView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvWeather;
                    String weatherText = settingsFragment.getString(R.string.temperate);
                    weatherView.setText(weatherText);
                    return;
                }
                TextView weatherView = ((FragmentSettingsBinding) settingsFragment.getBinding()).tvWeather;
                String weatherText = settingsFragment.getString(R.string.hot);
                weatherView.setText(weatherText);
                return;
            }
        }
    }
}
