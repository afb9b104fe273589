/*
 * One click handler for several dialogs. index picks the branch, and target and argument are cast
 * to the types that branch expects, so a mismatched pairing throws ClassCastException on click.
 * Index 0 closes a CalendarDialog and logs two cancel events. Index 1 checks a name typed into an
 * ActionDialog, and index 2 checks a positive whole number from the same kind of dialog. Any other
 * index forwards the click to a holder's listener. Branches 1 and 2 pass the text to the dialog
 * callback; on bad input they show a toast and leave the dialog open.
 */
package app.dialogs;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;
import com.ironsource.sdk.ViewClickHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;

import app.databinding.InputDialogBinding;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final Object argument;
    public final Object target;
    public final int index;

    public DialogButtonClickListener(int index, Object target, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }


    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                CalendarDialog dialog = (CalendarDialog) target;
                Context context = (Context) argument;
                dialog.dismiss();
                // Both events are logged on every cancel, one after the other.
                ViewHelpers.logEvent(context, "cancel_water_template_click");
                ViewHelpers.logEvent(context, "cancel_water_click");
                break;
            }
            case 1: {
                ActionDialog dialog = (ActionDialog) target;
                Context context = (Context) argument;
                InputDialogBinding binding = (InputDialogBinding) dialog.binding;
                Editable text = binding.editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                CharSequence trimmed = StringsKt.trim(text);
                Pattern pattern = Pattern.compile("\\s+");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                Intrinsics.checkNotNullParameter(trimmed, "input");
                // Every whitespace run is removed, including the inner ones. For example "  Jo hn
                // " becomes "John", length 4, which is accepted, while input of only spaces
                // becomes length 0 and gets the toast. The callback still receives the text
                // exactly as typed, spaces included.
                String name = pattern.matcher(trimmed).replaceAll("");
                Intrinsics.checkNotNullExpressionValue(name, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                int length = name.length();
                // Accepts a name of 1 to 100 non-whitespace characters.
                if (1 <= length && length < 101) {
                    ((Function1) dialog.callback).invoke(binding.editText.getText().toString());
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, R.string.please_fill_in_your_name, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                ActionDialog dialog = (ActionDialog) target;
                Context context = (Context) argument;
                InputDialogBinding binding = (InputDialogBinding) dialog.binding;
                Editable text = binding.editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                if (StringsKt.trim(text).length() != 0) {
                    EditText editText = binding.editText;
                    // toIntOrNull gives null for non-numeric text (digits with spaces around them
                    // too) or values beyond int range. Null, zero and negatives reach the toast.
                    Integer goal = StringsKt.toIntOrNull(editText.getText().toString());
                    // For example "250" parses to 250, passes, and the original string "250" is
                    // sent to the callback. "0" and "-5" parse but fail this check.
                    if (goal != null && goal >= 1) {
                        ((Function1) dialog.callback).invoke(editText.getText().toString());
                        dialog.dismiss();
                        return;
                    }
                }
                // Shown for blank input, unparsable text or a value below 1. The dialog stays open.
                Toast.makeText(context, R.string.new_target, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                // target must be the holder and argument the view name to report.
                ViewClickHolder owner = (ViewClickHolder) target;
                ViewClickHolder.ViewName viewName = (ViewClickHolder.ViewName) argument;
                // When owner.listener is null, the click does nothing.
                ViewClickHolder.OnViewClickListener listener = owner.listener;
                if (listener != null) {
                    listener.onViewClicked(viewName);
                }
                break;
            }
        }
    }

}
