/*
 * Shows the onboarding step where the user sets a wake-up time on three scrolling pickers for
 * hour, minute and AM/PM. initViews fills each picker with its text values and attaches a
 * WakeUpPickerListener that copies every pick into selectedHour, selectedMinute or selectedPeriod.
 * It then preselects the values those fields hold, and subscribes a MultiLambda observer to the
 * onboarding view model's saveRequested LiveData. The three string fields therefore hold the live
 * selection, and each call to initViews rebuilds the picker options and reselects them from the
 * fields.
 */
package app.onboarding;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

import app.functions.DeferredAction;
import app.functions.MultiLambda;
import app.ui2.BaseFragment;
import viewmodel.OnboardingViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import databinding.FragmentWakeupBinding;
import kotlin.jvm.internal.Intrinsics;
import observers.FunctionObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

public final class WakeUpFragment extends BaseFragment<FragmentWakeupBinding> {
    public static final int DEFAULT_INDEX;
    public final Lazy prefsLazy = LazyKt.lazy(new DeferredAction(this, 15));
    /**
     * The defaults give a start time of 06:00 AM. Hour and minute are kept as zero-padded text
     * matching the picker entries, and the period as the fixed text "AM" or "PM" rather than a
     * localized label.
     */
    public String selectedHour = "06";
    public String selectedMinute = "00";
    public String selectedPeriod = "AM";

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void initViews() {
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        ArrayList<String> periods = new ArrayList<>();
        int index = 0;

        while (true) {
            if (index >= 12) {
                break;
            }

            // Hour 0 is listed as "12", so the list runs "12", "01", … "11": twelve entries in
            // 12-hour order.
            if (index == 0) {
                hours.add("12");
            } else {
                String hour;
                // Single digits are zero-padded, so 6 becomes "06" and the default selectedHour
                // matches an entry.
                if (index < 10) {
                    hour = "0" + index;
                } else {
                    hour = String.valueOf(index);
                }

                hours.add(hour);
            }

            ++index;
        }

        this.getBinding().pvHours.setData(hours);
        WakeUpPickerListener listener = new WakeUpPickerListener(this, 0);
        this.getBinding().pvHours.setOnSelectListener(listener);
        // setSelected receives the stored string itself, which is why the entries and the fields
        // must use the same zero-padded format.
        this.getBinding().pvHours.setSelected(this.selectedHour);
        Log.d("aaaaaaaaaaa", "pvMinutes1: " + this.selectedMinute);

        // Minutes run from "00" to "59", sixty entries padded the same way.
        for (index = 0; index < 60; ++index) {
            String minute;
            if (index < 10) {
                minute = "0" + index;
            } else {
                minute = String.valueOf(index);
            }

            minutes.add(minute);
        }

        this.getBinding().pvMinutes.setData(minutes);
        listener = new WakeUpPickerListener(this, 1);
        this.getBinding().pvMinutes.setOnSelectListener(listener);
        this.getBinding().pvMinutes.setSelected(this.selectedMinute);
        // The AM/PM labels come from resources so they follow the locale. WakeUpPickerListener
        // compares picks against the same R.string.am to map them back to "AM" or "PM".
        String label = this.requireContext().getString(R.string.am);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        periods.add(label);
        // label is reused here, so from now on it holds the PM text, which the selection below
        // relies on.
        label = this.requireContext().getString(R.string.pm);
        Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
        periods.add(label);
        this.getBinding().pvType.setData(periods);
        listener = new WakeUpPickerListener(this, 2);
        this.getBinding().pvType.setOnSelectListener(listener);
        // Maps the stored period back to a visible label: "AM" selects the first entry, and
        // anything else selects the PM label held in label.
        this.getBinding().pvType.setSelected(Intrinsics.areEqual(this.selectedPeriod, "AM") ? periods.get(0) : label);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The view model is scoped to the activity, so this step shares saveRequested with the
        // other onboarding steps there.
        LiveData liveData = new ViewModelProvider(activity).get(OnboardingViewModel.class).saveRequested;
        if (liveData != null) {
            MultiLambda observer = new MultiLambda(this, 13);
            liveData.observe(this, new FunctionObserver(6, observer));
        }
    }

    // Binds the layout, naming the first required view that is missing.
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.fragment_wakeup, null, false);
        // missingId tracks each lookup in turn; for example, a missing pv_minutes is reported as
        // R.id.pv_minutes.
        int missingId = R.id.imageView3;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3) != null) {
            missingId = R.id.pv_hours;
            PickerView pvHours = (PickerView) ViewBindings.findChildViewById(view, R.id.pv_hours);
            if (pvHours != null) {
                missingId = R.id.pv_minutes;
                PickerView pvMinutes = (PickerView) ViewBindings.findChildViewById(view, R.id.pv_minutes);
                if (pvMinutes != null) {
                    missingId = R.id.pv_type;
                    PickerView pvType = (PickerView) ViewBindings.findChildViewById(view, R.id.pv_type);
                    if (pvType != null) {
                        missingId = R.id.textView2;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                            missingId = R.id.timePicker;
                            // imageView3, textView2 and timePicker are required but not stored;
                            // the binding keeps the root and the three pickers.
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.timePicker) != null) {
                                return new FragmentWakeupBinding((ConstraintLayout) view, pvHours, pvMinutes, pvType);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

}
