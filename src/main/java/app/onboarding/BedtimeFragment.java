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

/**
 * Onboarding step that collects a 12-hour bedtime as three strings: hour, minute and "AM"/"PM".
 */
public final class BedtimeFragment extends BaseFragment<FragmentBedtimeBinding> {
    public static final int ZERO_INDEX = 0;
    /**
     * These defaults, 11:00 PM, are what the pickers preselect and what stays stored if the user
     * never scrolls.
     */
    public String minute = "00";
    public String hour = "11";
    public String amPm = "PM";
    public final Lazy lazyHolder = LazyKt.lazy(new DeferredAction(this, 10));

    @Override
    public final void initViews() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // Twelve entries on a 12-hour clock. Index 0 is shown as "12", then "01" to "11", so no
        // "00" hour exists.
        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                arrayList.add("12");
            } else {
                arrayList.add(i < 10 ? "0" + i : String.valueOf(i));
            }
        }
        getBinding().pvHours.setData(arrayList);
        PickerView pickerView = getBinding().pvHours;
        // Type 0 writes this.hour, so the listener must be attached before any selection can fire.
        pickerView.setOnSelectListener(new TimePickerListener(this, 0));
        getBinding().pvHours.setSelected(this.hour);
        // Sixty entries, "00" to "59", zero-padded to two characters like the default minute "00".
        for (int i2 = 0; i2 < 60; i2++) {
            arrayList2.add(i2 < 10 ? "0" + i2 : String.valueOf(i2));
        }
        getBinding().pvMinutes.setData(arrayList2);
        PickerView pickerView2 = getBinding().pvMinutes;
        pickerView2.setOnSelectListener(new TimePickerListener(this, 1));
        getBinding().pvMinutes.setSelected(this.minute);
        // The localized AM/PM labels are the picker data. TimePickerListener maps a selection back
        // to the fixed "AM"/"PM" tokens.
        String string = requireContext().getString(R.string.am);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        arrayList3.add(string);
        String string2 = requireContext().getString(R.string.pm);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        arrayList3.add(string2);
        getBinding().pvType.setData(arrayList3);
        PickerView pickerView3 = getBinding().pvType;
        pickerView3.setOnSelectListener(new TimePickerListener(this, 2));
        getBinding().pvType.setSelected(Intrinsics.areEqual(this.amPm, "AM") ? string : string2);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The view model is scoped to the activity, so nextClicked is shared with the other
        // onboarding fragments.
        LiveData q = new ViewModelProvider(requireActivity).get(OnboardingViewModel.class).saveRequested;
        if (q != null) {
            MultiLambda multiLambda = new MultiLambda(this, 11);
            q.observe(this, new FunctionObserver(2, multiLambda));
        }
    }

    @Override
    public final void initData() {
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached; the binding root becomes the fragment's view.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_bedtime, null, false);
        // missingId tracks the view being looked up, so the exception names the first required
        // view that is absent.
        int missingId = R.id.imageView3;
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView3)) != null) {
            missingId = R.id.pv_hours;
            PickerView pickerView = (PickerView) ViewBindings.findChildViewById(inflate, R.id.pv_hours);
            if (pickerView != null) {
                missingId = R.id.pv_minutes;
                PickerView pickerView2 = (PickerView) ViewBindings.findChildViewById(inflate, R.id.pv_minutes);
                if (pickerView2 != null) {
                    missingId = R.id.pv_type;
                    PickerView pickerView3 = (PickerView) ViewBindings.findChildViewById(inflate, R.id.pv_type);
                    if (pickerView3 != null) {
                        missingId = R.id.textView2;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView2)) != null) {
                            missingId = R.id.timePicker;
                            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.timePicker)) != null) {
                                return new FragmentBedtimeBinding((ConstraintLayout) inflate, pickerView, pickerView2, pickerView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
