/*
 * Builds small centered dialogs in three variants: a text field prefilled with the stored set_name
 * string, a text field prefilled with the stored daily_goal number, and a cancel/delete pair. Each
 * constructor inflates its layout, confirms its required child views by id, wraps them in a view
 * binding, sizes the window and wires the buttons to listeners that receive this dialog. If a
 * required view is absent, construction stops with a NullPointerException that names that
 * resource. The two input variants read the private 'data' preferences file, and the callback
 * passed to the constructor is kept in the public callback field.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.alarm.AlarmMenuCallback;
import databinding.DeleteDialogBinding;
import app.databinding.InputDialogBinding;
import app.settings.SettingsActions;

import com.welvora.ads.billing.ClickDispatcher;
import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

public final class ActionDialog extends Dialog {
    public static final int DEFAULT_CODE = 0;
    /**
     * Holds a SettingsActions or an AlarmMenuCallback, depending on which constructor ran; both
     * are stored as a Kotlin Function, so code reading it must cast to the type it expects.
     */
    public final Function callback;
    /**
     * Set once in each constructor: an InputDialogBinding for both input variants or a
     * DeleteDialogBinding for the delete variant.
     */
    public final ViewBinding binding;

    public ActionDialog(Context context, SettingsActions callback, int type) {
        super(context);
        this.callback = callback;

        // type 2 edits the daily goal, any other type edits the name
        if (type != 2) {
            View view = getLayoutInflater().inflate(R.layout.dialog_rename, null, false);
            // id is reassigned before each lookup, so when a check fails and control drops out of
            // the nested ifs, id still names the view that was not found; for example, if
            // tv_cancel is absent, the exception names tv_cancel.
            int id = R.id.et_set_name;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.ll_search;
                // ll_search and textView10 are only checked for presence; neither one is stored in
                // the binding.
                if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.textView10;
                    if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.tv_cancel;
                        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCancel != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvOk != null) {
                                ConstraintLayout rootView = (ConstraintLayout) view;
                                // The last argument differs between the variants: 0 here and 1 for
                                // the goal layout.
                                this.binding = new InputDialogBinding(rootView, editText, tvCancel, tvOk, 0);
                                setContentView(rootView);
                                Window window = getWindow();
                                // getWindow() can return null, and then sizing and background are
                                // skipped; otherwise the window spans the full width but only the
                                // content's height.
                                if (window != null) {
                                    // A transparent ColorDrawable leaves only the layout's own
                                    // background showing around the content.
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);
                                    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                                    window.setBackgroundDrawable(colorDrawable);
                                }

                                // This is the same 'data' file that the drink record sheet reads
                                // its unit_capacity from.
                                SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                                Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                                SharedPreferences.Editor editor = preferences.edit();
                                Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");

                                // The field starts with the stored set_name string, so the user
                                // edits the current value.
                                String name = preferences.getString("set_name", "");
                                editText.setText(name);

                                // The two variants wire their buttons the same way and differ only
                                // in the listener codes: 4 or 5 on cancel, 1 or 2 on OK; each
                                // listener receives this dialog.
                                tvCancel.setOnClickListener(new ClickDispatcher(this, 4));
                                tvOk.setOnClickListener(new DialogButtonClickListener(1, this, context));
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; getResourceName turns the int id
            // into its package:type/entry form for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Goal variant: same structure as above, but with dialog_target and et_set_target.
        View view = getLayoutInflater().inflate(R.layout.dialog_target, null, false);
        int id = R.id.et_set_target;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.ll_search;
            if (((LinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.textView10;
                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCancel != null) {
                        id = R.id.tv_ok;
                        TextView tvOk = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvOk != null) {
                            ConstraintLayout rootView = (ConstraintLayout) view;
                            this.binding = new InputDialogBinding(rootView, editText, tvCancel, tvOk, 1);
                            setContentView(rootView);
                            Window window = getWindow();
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                window.setGravity(Gravity.CENTER);
                                ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                                window.setBackgroundDrawable(colorDrawable);
                            }

                            SharedPreferences preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                            SharedPreferences.Editor editor = preferences.edit();
                            Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");

                            // The value is read with getInt, so it must be stored as an int; a
                            // goal of 2000 shows as the text '2000', and with nothing stored the
                            // field shows 1.
                            int dailyGoal = preferences.getInt("daily_goal", 1);
                            editText.setText(String.valueOf(dailyGoal));

                            tvCancel.setOnClickListener(new ClickDispatcher(this, 5));
                            tvOk.setOnClickListener(new DialogButtonClickListener(2, this, context));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Delete variant: it needs only tv_cancel and tv_delete and reads no preferences.
     */
    public ActionDialog(Context context, AlarmMenuCallback callback){
        super(context);
        this.callback = callback;
        View view = getLayoutInflater().inflate(R.layout.dialog_delete, null, false);
        int id = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCancel != null) {
            id = R.id.tv_delete;
            TextView tvDelete = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDelete != null) {
                DeleteDialogBinding deleteDialog = new DeleteDialogBinding((ConstraintLayout) view, tvCancel, tvDelete, 0);
                this.binding = deleteDialog;
                setContentView(deleteDialog.root());
                Window window = getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                    window.setBackgroundDrawable(colorDrawable);
                }
                // Both buttons use CancelClickListener, told apart by 0 for cancel and 1 for
                // delete.
                tvCancel.setOnClickListener(new CancelClickListener(this, 0));
                tvDelete.setOnClickListener(new CancelClickListener(this, 1));
                return;
            }
        }
        // id is tv_cancel or tv_delete, whichever lookup failed first.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
