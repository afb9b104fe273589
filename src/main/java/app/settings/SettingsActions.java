/*
 * Routes the settings screen's callbacks by caseId. invoke casts its argument to the type that
 * case expects. A View click goes to handleClick, text from ActionDialog goes to applyInput, a
 * weight Number updates the weight label, and a Boolean after a permission request opens
 * AvatarDialog when all required permissions are granted. handleClick opens pickers and dialogs
 * and hands them new SettingsActions or FragmentUpdateAction instances, so one click can lead to a
 * later invoke on another instance. The fragment's waitingForPermission flag is set by a click and
 * cleared by ClickGuardReset 300 ms later, which blocks repeated launches of the language, rating,
 * share and policy actions.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.EventLogger;

import app.dialog.AvatarDialog;
import app.dialog.OptionDialog;
import app.dialog.TimeDialog;
import app.dialog.UnitPickerDialog;
import app.dialog.WeightPickerDialog;

import app.dialogs.ActionDialog;
import app.dialogs.PermissionDialog;

import com.welvora.ads.event.AdmobEvent;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.language.LanguageActivity;
import com.brivodex.waterreminder.watertracker.feature.policy.PolicyActivity;
import com.brivodex.waterreminder.watertracker.feature.tips.TipsActivity;

import databinding.FragmentSettingsBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import permission.PermissionChecker;

import prefs.AppPreferences;

import repeatalarm.ActionCallback;

public final class SettingsActions extends Lambda implements Function1 {
    /**
     * Fixed at construction and shared by invoke, applyInput and handleClick. The caller must pair
     * it with the argument type invoke will receive: Boolean for 0, String for 7 and 9, Number for
     * 14, View for the rest. Otherwise the cast in invoke throws ClassCastException.
     */
    public final int caseId;
    /**
     * Every action reads its context, preferences, binding and flags through this fragment, so
     * actions must run while it is attached; requireContext throws IllegalStateException
     * otherwise.
     */
    public final SettingsFragment fragment;

    public SettingsActions(SettingsFragment fragment, int caseId) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input) {
        // Every branch returns Unit; callers get nothing back beyond the side effects.
        Unit unit = Unit.INSTANCE;
        int caseId = this.caseId;
        SettingsFragment fragment = this.fragment;
        switch (caseId) {
            case 0: {
                ((Boolean) input).booleanValue();
                // The Boolean is only unboxed, and a null argument throws NullPointerException.
                // Whether AvatarDialog opens depends on a fresh check of every entry in
                // requiredPermissions, so a partial grant opens nothing.
                if (((PermissionChecker) fragment.permissionLazy.getValue()).areAllGranted(fragment.requiredPermissions)) {
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Two fragment callbacks, FragmentUpdateAction cases 0 and 1, are passed to
                    // AvatarDialog as its two actions.
                    FragmentUpdateAction action = new FragmentUpdateAction(fragment, 0);
                    FragmentUpdateAction action1 = new FragmentUpdateAction(fragment, 1);
                    new AvatarDialog(context, action, action1).show();
                    Log.d("qqqqqqqqqqq", "callAllowAccessPermission}");
                }
                // This log line runs whether or not the dialog opened.
                Log.d("qqqqqqqqqqq", "callAllowAccessPermission2}");
                return unit;
            }
            case 1: {
                // The click cases ignore the View; handleClick picks its work from caseId alone.
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 2: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 3: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 4: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 5: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 6: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 7: {
                // Text from the name dialog that handleClick case 8 opens.
                String it = (String) input;
                applyInput(it);
                return unit;
            }
            case 8: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 9: {
                // Text from the goal dialog that handleClick case 10 opens; applyInput parses it
                // as an int.
                String it = (String) input;
                applyInput(it);
                return unit;
            }
            case 10: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 11: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 12: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 13: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 14: {
                // The weight comes from WeightPickerDialog, opened by case 15. Only the label
                // changes here and nothing is saved. The lbs format is used only when the stored
                // unit is exactly "lbs"; any other value, including null, gets the kg format.
                // Example: 150 with unit "lbs" shows R.string.lbs formatted with 150.
                int value = ((Number) input).intValue();
                if (Intrinsics.areEqual(fragment.getPrefs().getWeightUnit(), "lbs")) {
                    ((FragmentSettingsBinding) fragment.getBinding()).weightText.setText(fragment.getString(R.string.lbs, Integer.valueOf(value)));
                } else {
                    ((FragmentSettingsBinding) fragment.getBinding()).weightText.setText(fragment.getString(R.string.kg, Integer.valueOf(value)));
                }
                return unit;
            }
            case 15: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            case 16: {
                View view = (View) input;
                handleClick();
                return unit;
            }
            // Reached for any caseId outside 0 to 16, and handleClick's default then starts the
            // photo permission flow.
            default: {
                View view = (View) input;
                handleClick();
                return unit;
            }
        }
    }

    /**
     * Applies text results; only invoke cases 7 and 9 call it. Case 7 saves the text as the name,
     * and every other caseId treats it as the daily goal.
     */
    public final void applyInput(String input) {
        int i = this.caseId;
        SettingsFragment fragment = this.fragment;
        switch (i) {
            case 7:
                String it = input;
                Intrinsics.checkNotNullParameter(it, "it");
                SharedPreferences.Editor editor = fragment.getPrefs().editor;
                editor.putString("set_name", it);
                // apply writes to disk asynchronously, so the label update below does not wait for
                // the save.
                editor.apply();
                ((FragmentSettingsBinding) fragment.getBinding()).nameText.setText(it);
                return;
            default:
                String it2 = input;
                Intrinsics.checkNotNullParameter(it2, "it");
                AppPreferences prefs = fragment.getPrefs();
                // parseInt throws NumberFormatException for empty or non-numeric text before
                // anything is saved, so the dialog must supply digits only. Example: "2000" stores
                // 2000 under daily_goal.
                int dailyGoal = Integer.parseInt(it2);
                SharedPreferences.Editor goalEditor = prefs.editor;
                goalEditor.putInt("daily_goal", dailyGoal);
                goalEditor.apply();
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The file is "data", separate from the editor held by getPrefs().
                SharedPreferences sharedPreference = requireContext.getSharedPreferences("data", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreference, "getSharedPreferences(...)");
                Intrinsics.checkNotNullExpressionValue(sharedPreference.edit(), "edit(...)");
                // The unit defaults to "ml" when unset. Example: unit "fl oz" and input "64" set
                // the label to R.string.oz formatted with 64, since the number is shown as entered
                // with no conversion. Any other unit leaves the label unchanged, though the goal
                // was already saved above.
                String unitCapacity = sharedPreference.getString("unit_capacity", "ml");
                if (Intrinsics.areEqual(unitCapacity, "ml")) {
                    ((FragmentSettingsBinding) fragment.getBinding()).capacityText.setText(fragment.getString(R.string.ml, Integer.valueOf(Integer.parseInt(it2))));
                    return;
                } else if (Intrinsics.areEqual(unitCapacity, "fl oz")) {
                    ((FragmentSettingsBinding) fragment.getBinding()).capacityText.setText(fragment.getString(R.string.oz, Integer.valueOf(Integer.parseInt(it2))));
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Runs the click action for caseId. Each branch gets the context again from requireContext,
     * and most log a named event as well as opening a dialog or screen.
     */
    public final void handleClick() {
        int i = this.caseId;
        SettingsFragment fragment = this.fragment;
        switch (i) {
            case 1:
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The unit picker's choice goes back to the fragment through FragmentUpdateAction
                // case 4.
                new UnitPickerDialog(requireContext, new FragmentUpdateAction(fragment, 4)).show();
                return;
            case 2:
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                EventLogger.logEvent(requireContext2, "language_setting_click");
                // The event is logged even for ignored taps. The flag is set before the activity
                // starts and cleared 300 ms later on the main looper, so a double tap opens one
                // screen.
                if (!fragment.waitingForPermission) {
                    fragment.waitingForPermission = true;
                    fragment.startActivityOf(LanguageActivity.class);
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).postDelayed(new ClickGuardReset(fragment, 0), 300);
                    return;
                }
                return;
            case 3:
                Context requireContext3 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                SharedPreferences sharedPreference = requireContext3.getSharedPreferences("data", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreference, "getSharedPreferences(...)");
                Intrinsics.checkNotNullExpressionValue(sharedPreference.edit(), "edit(...)");
                // The rating dialog opens only if is_rated in the "data" file is false (default
                // false) and no guarded action is pending; otherwise the tap does nothing and
                // nothing is logged.
                if (!sharedPreference.getBoolean("is_rated", false) && !fragment.waitingForPermission) {
                    fragment.waitingForPermission = true;
                    fragment.showRatingDialog(new FragmentUpdateAction(fragment, 5));
                    Bundle param = new Bundle();
                    param.putString("position_rate", "setting");
                    Context requireContext4 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                    AdmobEvent.logEvent(requireContext4, "rate_show", param);
                    // Handler() takes the current thread's Looper instead of naming the main one
                    // as the other branches do.
                    new Handler().postDelayed(new ClickGuardReset(fragment, 1), 300);
                    return;
                }
                return;
            case 4:
                Context requireContext5 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                EventLogger.logEvent(requireContext5, "share_click");
                if (!fragment.waitingForPermission) {
                    fragment.waitingForPermission = true;
                    // A plain-text share intent with the app name as both subject and body,
                    // wrapped in a chooser so the user picks the target.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.app_name));
                    String string = fragment.getString(R.string.app_name);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    intent.putExtra("android.intent.extra.TEXT", string);
                    fragment.startActivity(Intent.createChooser(intent, "Share to"));
                    Looper mainLooper3 = Looper.getMainLooper();
                    new Handler(mainLooper3).postDelayed(new ClickGuardReset(fragment, 2), 300);
                    return;
                }
                return;
            case 5:
                Context requireContext6 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                EventLogger.logEvent(requireContext6, "policy_click");
                if (!fragment.waitingForPermission) {
                    fragment.waitingForPermission = true;
                    fragment.startActivityOf(PolicyActivity.class);
                    Looper mainLooper4 = Looper.getMainLooper();
                    new Handler(mainLooper4).postDelayed(new ClickGuardReset(fragment, 3), 300);
                    return;
                }
                return;
            case 6:
                // Unlike the branches above, this one checks no guard flag.
                fragment.startActivityOf(TipsActivity.class);
                Context requireContext7 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext(...)");
                EventLogger.logEvent(requireContext7, "tips_click");
                return;
            case 8:
                Context requireContext8 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext(...)");
                // The entered text comes back through invoke case 7 to applyInput, which saves it
                // as the name.
                new ActionDialog(requireContext8, new SettingsActions(fragment, 7), 1).show();
                Context requireContext9 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext(...)");
                EventLogger.logEvent(requireContext9, "edit_name_click");
                return;
            case 10:
                Context requireContext10 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext(...)");
                // Same dialog with argument 2 and callback case 9, whose text is saved as the
                // daily goal.
                new ActionDialog(requireContext10, new SettingsActions(fragment, 9), 2).show();
                Context requireContext11 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext11, "requireContext(...)");
                EventLogger.logEvent(requireContext11, "edit_target_click");
                return;
            case 11:
                Context requireContext12 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext12, "requireContext(...)");
                EventLogger.logEvent(requireContext12, "edit_gender_click");
                Context requireContext13 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext13, "requireContext(...)");
                // Each option setting passes its own last argument (0 for gender, 1 for activity,
                // 2 for weather) and a matching FragmentUpdateAction case 6, 7 or 8 to apply the
                // choice.
                new OptionDialog(requireContext13, new FragmentUpdateAction(fragment, 6), 0).show();
                return;
            case 12:
                Context requireContext14 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext14, "requireContext(...)");
                EventLogger.logEvent(requireContext14, "edit_activity_click");
                Context requireContext15 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext15, "requireContext(...)");
                new OptionDialog(requireContext15, new FragmentUpdateAction(fragment, 7), 1).show();
                return;
            case 13:
                Context requireContext16 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext16, "requireContext(...)");
                EventLogger.logEvent(requireContext16, "edit_weather_click");
                Context requireContext17 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext17, "requireContext(...)");
                new OptionDialog(requireContext17, new FragmentUpdateAction(fragment, 8), 2).show();
                return;
            case 15:
                Context requireContext18 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext18, "requireContext(...)");
                EventLogger.logEvent(requireContext18, "edit_weight_click");
                Context requireContext19 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext19, "requireContext(...)");
                // The picked weight returns through invoke case 14, which updates only the label.
                new WeightPickerDialog(requireContext19, new SettingsActions(fragment, 14)).show();
                return;
            case 16:
                Context requireContext20 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext20, "requireContext(...)");
                EventLogger.logEvent(requireContext20, "edit_wakeup_click");
                Context requireContext21 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext21, "requireContext(...)");
                // The chosen time is handed to ActionCallback case 5 with this fragment.
                new TimeDialog(requireContext21, new ActionCallback(fragment, 5)).show();
                return;
            // Photo edit, reached through invoke's default for any caseId without its own branch.
            default:
                Context requireContext22 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext22, "requireContext(...)");
                EventLogger.logEvent(requireContext22, "edit_photo_click");
                PermissionChecker checker = (PermissionChecker) fragment.permissionLazy.getValue();
                String[] permissions = fragment.requiredPermissions;
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // If the checker holds no activity, canRequest stays false and the explaining
                // dialog is shown instead of the system request.
                Activity activity = checker.activity;
                // Request directly only when no permission needs a rationale first
                boolean canRequest = false;
                // The scan stops at the first permission that needs a rationale, leaving
                // canRequest false. Example: with two permissions, neither needing one, index
                // reaches 2 and canRequest becomes true. An empty array sets it true at once.
                if (activity != null) {
                    int length = permissions.length;
                    int index = 0;
                    while (true) {
                        if (index < length) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[index])) {
                                break;
                            }
                            index++;
                        } else {
                            canRequest = true;
                            break;
                        }
                    }
                }
                if (canRequest) {
                    // Launches the system request for the full array, not only the missing
                    // entries.
                    fragment.permissionRequestLauncher.launch(fragment.requiredPermissions);
                    return;
                } else {
                    // Otherwise shows PermissionDialog under the tag "PermissionFragmentDialog" in
                    // the child fragment manager, with a callback that does nothing.
                    new PermissionDialog(NoOpAction.instance).show(fragment.getChildFragmentManager(), "PermissionFragmentDialog");
                    return;
                }
        }
    }
}
