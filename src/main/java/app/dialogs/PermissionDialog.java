/*
 * Dialog fragment with a single go button. The constructor registers an activity-result launcher
 * whose results go to a MultiCallback. onCreateView applies the app locale, builds the binding,
 * sets cancelability, wires the button and registers the host activity with AdsHelper.
 * onViewCreated may attach a layout listener to the window, and onDestroy and onDetach both force
 * the dialog closed.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewHelpers;
import androidx.viewbinding.ViewBinding;

import app.ads.AdsHelper;
import app.callbacks.MultiCallback;
import app.databinding.PermissionBinding;
import app.functions.MultiLambda;
import app.settings.NoOpAction;
import locale.AppLocale;
import app.ui.WindowLayoutListener;

import com.brivodex.waterreminder.watertracker.R;
import app.ui.ScreenHelpers;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function0;

public final class PermissionDialog extends DialogFragment {
    public static final int DEFAULT_CODE = 0;
    public final Function0 onGranted;
    /**
     * Always true; it is passed to setCancelable in onCreateView, so the dialog can be cancelled.
     */
    public final boolean cancelable;
    public ViewBinding binding;
    /**
     * Must be created in the constructor, because registerForActivityResult is only allowed before
     * the fragment reaches the CREATED state.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * Used by the framework to restore the dialog; every caller's onGranted does nothing too.
     */
    public PermissionDialog() {
        this(NoOpAction.instance);
    }

    public PermissionDialog(Function0 onGranted) {

        this.onGranted = onGranted;
        this.cancelable = true;

        ActivityResultLauncher resultLauncher =
                this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(this, 9));
        Intrinsics.checkNotNullExpressionValue(resultLauncher, "registerForActivityResult(...)");
        this.permissionLauncher = resultLauncher;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Applied before inflate, so the layout is inflated after the activity's locale is set.
        AppLocale.apply(this.getActivity());
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        int id = R.id.txtGo;
        TextView txtGo = (TextView) ViewBindings.findChildViewById(view, id);
        if (txtGo != null) {
            RelativeLayout rootView = (RelativeLayout) view;
            // PermissionBinding holds only the root and txtGo; the cast requires the layout root
            // to be a RelativeLayout.
            this.binding = new PermissionBinding(rootView, txtGo);
            this.setCancelable(this.cancelable);
            ViewBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView txtGo2 = ((PermissionBinding) currentBinding).txtGo;
                Intrinsics.checkNotNullExpressionValue(txtGo2, "txtGo");
                // The go button is handled by MultiLambda with code 8.
                ViewHelpers.setOnClick(txtGo2, new MultiLambda(this, 8));

                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    // Skipped when the fragment has no activity.
                    AdsHelper.register(activity);
                }
                currentBinding = this.binding;
                if (currentBinding != null) {
                    return currentBinding.getRoot();
                }

            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onDestroy() {
        // Closes both the dialog itself and the fragment; dismissAllowingStateLoss does not throw
        // if the host has already saved its state.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        this.dismissAllowingStateLoss();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Same shutdown as onDestroy, so detaching from the activity also closes the dialog, even
        // before onDestroy has run.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }

        this.dismissAllowingStateLoss();
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The global-layout listener is attached only when the
                // ScreenHelpers.hasImmersiveFlags check on this window returns false.
                if (!ScreenHelpers.hasImmersiveFlags(window)) {
                    View decorView = window.getDecorView();
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(new WindowLayoutListener(window));
                }
            }
        }

    }
}
