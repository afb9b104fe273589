/*
 * Takes picker selections for a TimePickerDialog and stores them on it according to kind: 0 sets
 * hour, 1 sets minute, and any other kind sets amPm.
 */
package app.dialogs;

import android.util.Log;

import androidx.core.content.ContextCompat;

import picker.PickerSelectListener;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;

public final class TimePickerCallback implements PickerSelectListener {
   public final int kind;
   public final TimePickerDialog dialog;


    public TimePickerCallback(TimePickerDialog dialog,int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

   @Override
   public final void onSelect(String it){

       switch (kind) {
           case 0: {
               Intrinsics.checkNotNullParameter(dialog, "this$0");
               Intrinsics.checkNotNull(it);
               // parseInt throws NumberFormatException for a non-numeric string; '07' parses to 7.
               dialog.hour = Integer.parseInt(it);
               Log.d("aaaaaaaaaaa", "pvMinutes: "+dialog.hour);
               break;
           }
           case 1: {
               Intrinsics.checkNotNullParameter(dialog, "this$0");
               Intrinsics.checkNotNull(it);
               dialog.minute = Integer.parseInt(it);
               break;
           }
           default:
               Intrinsics.checkNotNullParameter(dialog, "this$0");
               // The value is compared with the localized AM string, but the fixed 'AM' or 'PM' is
               // stored, so the time text built later does not depend on locale; any value that
               // does not match counts as PM.
               dialog.amPm = Intrinsics.areEqual(it, dialog.getContext().getString(R.string.am)) ? "AM" : "PM";
               break;
       }
   }
}
