package app.dialogs;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.databinding.CustomCupBinding;

/**
 * Reads the cup size from dialog.binding but clears the field in its own binding. Both must refer
 * to the same view for the input to reset.
 */
public final class CustomCupClickListener implements View.OnClickListener {
    public final CalendarDialog dialog;
    public final CustomCupBinding binding;
    public final Context context;

    public CustomCupClickListener(CalendarDialog dialog, Context context, CustomCupBinding binding) {
        this.dialog = dialog;
        this.context = context;
        this.binding = binding;
    }

    // Accepts a cup size of at least 1, passes it on and clears the input.
    @Override
    public final void onClick(View view) {
        CustomCupBinding dialogBinding = (CustomCupBinding) dialog.getBinding();
        Editable text = ((EditText) dialogBinding.input).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        if (StringsKt.trim(text).length() != 0) {
            View input = dialogBinding.input;
            // toIntOrNull gives null for non-numeric text or values outside int range. Null, 0 and
            // negatives fall through to the toast.
            Integer size = StringsKt.toIntOrNull(((EditText) input).getText().toString());
            if (size != null && size >= 1) {
                String amount = ((EditText) input).getText().toString();
                // result is stored before the callback runs, so code inside the callback sees the
                // new amount on the dialog.
                dialog.setSelectedDate(amount);
                ((kotlin.jvm.functions.Function1) dialog.getCallback()).invoke(amount);
                ((EditText) binding.input).setText("");
                dialog.dismiss();
                return;
            }
        }
        // Shown for blank input, text that is no int or a value below 1. The dialog stays open.
        Toast.makeText(context, R.string.custommize_cup, Toast.LENGTH_SHORT).show();
    }

}
