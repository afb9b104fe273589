/*
 * Each message is one tick that moves moveOffset a step towards zero and redraws the picker. Both
 * kinds run the same steps on their own view class.
 */
package scroll;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerViewHorizontal;

/**
 * A wheel picker's settle animation after a drag (kind 2 the vertical picker, 3 the horizontal
 * one): each tick moves the offset 2 px back towards the centre; once there, the ticks stop and
 * the listener is told the centred value.
 */
public final class ScrollHandler extends Handler {
    public static final float STEP = 2f;
    public final View picker;
    public final int kind;

    public ScrollHandler(View picker, Looper looper, int kind) {
        super(looper);
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        if (this.kind == 2) {
            PickerView view = (PickerView) this.picker;
            // Steps of 2 can jump past zero, so the offset snaps to 0 once it is within STEP. For
            // example, 5 becomes 3, then 1, then 0.
            if (Math.abs(view.moveOffset) < STEP) {
                view.moveOffset = 0f;
                // Only the first tick at zero finds scrollTask set, so the listener fires once.
                // Any later tick only redraws.
                if (view.scrollTask != null) {
                    view.scrollTask.cancel();
                    view.scrollTask = null;
                    if (view.onSelectListener != null) {
                        view.onSelectListener.onSelect(view.dataList.get(view.selectedIndex));
                    }
                }
            } else {
                // signum keeps the direction, so -5 becomes -3 and 5 becomes 3.
                view.moveOffset -= Math.signum(view.moveOffset) * STEP;
            }
            view.invalidate();
            return;
        }
        // Any kind other than 2 is treated as the horizontal picker.
        PickerViewHorizontal view = (PickerViewHorizontal) this.picker;
        if (Math.abs(view.moveOffset) < STEP) {
            view.moveOffset = 0f;
            if (view.scrollTask != null) {
                view.scrollTask.cancel();
                view.scrollTask = null;
                if (view.onSelectListener != null) {
                    view.onSelectListener.onSelect(view.dataList.get(view.selectedIndex));
                }
            }
        } else {
            view.moveOffset -= Math.signum(view.moveOffset) * STEP;
        }
        view.invalidate();
    }
}
