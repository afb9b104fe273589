/*
 * Writes a picker selection into the matching BedtimeFragment field, chosen by pickerType.
 */
package app.onboarding;

import androidx.core.content.ContextCompat;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;

import picker.PickerSelectListener;

public final class BedtimePickerListener implements PickerSelectListener {

    // 0 = hours picker, 1 = minutes picker, anything else = AM/PM picker
    public final int pickerType;
    public final BedtimeFragment fragment;

    public BedtimePickerListener(BedtimeFragment fragment, int pickerType) {
        this.pickerType = pickerType;
        this.fragment = fragment;
    }

    @Override
    public final void onSelect(String value) {
        switch (pickerType) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A null value throws here, before the hour is overwritten.
                Intrinsics.checkNotNull(value);
                this.fragment.hour = value;
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNull(value);
                this.fragment.minute = value;
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is detached. The
                // label must come from the current locale's resources.
                String string = this.fragment.requireContext().getString(R.string.am);
                // Only an exact match with the AM label gives "AM". Any other value, null
                // included, is stored as "PM".
                this.fragment.amPm = Intrinsics.areEqual(value, string) ? "AM" : "PM";
                break;
            }
        }
    }
}
