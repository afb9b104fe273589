/*
 * Lets the user pick a bedtime on three pickers and keeps the choice in the hour, minute and amPm
 * strings. Each picker gets a BedtimePickerListener whose type decides which field a selection
 * overwrites. initViews fills the pickers, preselects the current field values and subscribes to
 * saveRequested on the activity-scoped onboarding view model. inflateBinding builds the binding,
 * or throws an exception naming the first missing view.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import androidx.core.content.ContextCompat;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

import app.functions.DeferredAction;
import app.functions.MultiLambda;
import app.ui2.BaseFragment;

import viewmodel.OnboardingViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;

import observers.FunctionObserver;

import databinding.FragmentBedtimeBinding;

import java.util.ArrayList;

public final class BedtimeFragment extends BaseFragment<FragmentBedtimeBinding> {
    public static final int ZERO_INDEX = 0;
    /**
     * The defaults give 11:00 PM. Values are stored as the same zero-padded strings the pickers
     * show, so they can be handed back to setSelected.
     */
    public String minute = "00";
    public String hour = "11";
    public String amPm = "PM";
    public final Lazy prefsLazy = LazyKt.lazy(new DeferredAction(this, 10));

    @Override
    public final void initViews() {
        ArrayList hours = new ArrayList();
        ArrayList minutes = new ArrayList();
        ArrayList periods = new ArrayList();
        // Index 0 becomes "12" and 1 to 9 get a leading zero, giving 12, 01, 02 ... 11, as on a
        // 12-hour clock.
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                hours.add("12");
            } else {
                hours.add(i < 10 ? "0" + i : String.valueOf(i));
            }
        }
        getBinding().pvHours.setData(hours);
        PickerView pvHours = getBinding().pvHours;
        // Type 0: each selection overwrites the hour field.
        pvHours.setOnSelectListener(new BedtimePickerListener(this, 0));
        // The default "11" is the last entry of that list.
        getBinding().pvHours.setSelected(this.hour);
        // This gives 60 entries, 00 to 59, so the default "00" is the first.
        for (int i = 0; i < 60; i++) {
            minutes.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        getBinding().pvMinutes.setData(minutes);
        PickerView pvMinutes = getBinding().pvMinutes;
        pvMinutes.setOnSelectListener(new BedtimePickerListener(this, 1));
        getBinding().pvMinutes.setSelected(this.minute);
        // The localized AM/PM labels are the picker data. BedtimePickerListener maps a selection
        // back to the fixed "AM"/"PM" tokens.
        String amLabel = requireContext().getString(R.string.am);
        Intrinsics.checkNotNullExpressionValue(amLabel, "getString(...)");
        periods.add(amLabel);
        String pmLabel = requireContext().getString(R.string.pm);
        Intrinsics.checkNotNullExpressionValue(pmLabel, "getString(...)");
        periods.add(pmLabel);
        getBinding().pvType.setData(periods);
        PickerView pvType = getBinding().pvType;
        // Type 2 reaches the listener's default branch, which turns the localized label back into
        // "AM" or "PM".
        pvType.setOnSelectListener(new BedtimePickerListener(this, 2));
        // Any amPm other than exactly "AM" preselects the PM label.
        getBinding().pvType.setSelected(Intrinsics.areEqual(this.amPm, "AM") ? amLabel : pmLabel);
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // The view model is scoped to the activity, so saveRequested is shared with the other
        // onboarding fragments.
        LiveData saveRequested = new ViewModelProvider(activity).get(OnboardingViewModel.class).saveRequested;
        if (saveRequested != null) {
            MultiLambda observer = new MultiLambda(this, 11);
            // With this fragment as the LifecycleOwner, LiveData removes the observer when the
            // fragment is destroyed.
            saveRequested.observe(this, new FunctionObserver(2, observer));
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent and is not attached to one.
        View view = getLayoutInflater().inflate(R.layout.fragment_bedtime, null, false);
        // missingId moves ahead before each lookup, so when one fails it holds the absent view's
        // ID. For example, it is R.id.pv_minutes when the minutes picker is missing.
        int missingId = R.id.imageView3;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.imageView3)) != null) {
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
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.textView2)) != null) {
                            missingId = R.id.timePicker;
                            if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.timePicker)) != null) {
                                // Only the root and the three pickers are kept. imageView3,
                                // textView2 and timePicker only have to exist.
                                return new FragmentBedtimeBinding((ConstraintLayout) view, pvHours, pvMinutes, pvType);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName supplies the missing view's full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
