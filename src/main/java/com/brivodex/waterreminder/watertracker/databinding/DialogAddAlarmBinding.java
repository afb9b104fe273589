// The binding of res/layout/dialog_add_alaram.xml under the name AddAlarmDialog builds; binding.AddAlarmBinding holds its views.
package com.brivodex.waterreminder.watertracker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding.AddAlarmBinding;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;

/**
 * Adds no fields or behavior. An instance is an AddAlarmBinding, so it can go wherever that type
 * is read, and its views are the parent's public fields.
 */
public final class DialogAddAlarmBinding extends AddAlarmBinding {
    public DialogAddAlarmBinding(LinearLayout root, FrameLayout frAds, LinearLayout llRepeat, LinearLayout llSounds, PickerView pvHours, PickerView pvMinutes, TextView tvAddTime, TextView tvCancel, TextView tvRepeat, TextView tvSounds, View view4) {
        // Passes every argument through in the same order, so this parameter list must stay
        // aligned with the parent constructor.
        super(root, frAds, llRepeat, llSounds, pvHours, pvMinutes, tvAddTime, tvCancel, tvRepeat, tvSounds, view4);
    }
}
