/*
 * Copies each pick from a wake-up picker into the matching field of WakeUpFragment: the raw hour
 * text, the raw minute text, or the period reduced to "AM" or "PM".
 */
package app.onboarding;

import android.util.Log;

import com.brivodex.waterreminder.watertracker.R;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import picker.PickerSelectListener;

// Index 0 handles the hour picker, 1 the minute picker, 2 the AM/PM picker.
public final class WakeUpPickerListener implements PickerSelectListener {
    public final int index;
    public final WakeUpFragment owner;

    public WakeUpPickerListener(WakeUpFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onSelect(String value) {
        int index = this.index;
        WakeUpFragment owner = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // A null pick throws here, so the hour and minute fields never become null.
                Intrinsics.checkNotNull(value);
                owner.selectedHour = value;
                Log.d("aaaaaaaaaaa", "pvMinutes: " + owner.selectedHour);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNull(value);
                owner.selectedMinute = value;
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                String period;
                // The pick is compared with the current localized AM label; anything else,
                // including null, counts as PM, so selectedPeriod always holds one of the two
                // fixed strings.
                if (Intrinsics.areEqual(value, owner.requireContext().getString(R.string.am))) {
                    period = "AM";
                } else {
                    period = "PM";
                }

                owner.selectedPeriod = period;
                return;
        }
    }

}
