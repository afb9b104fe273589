/*
 * Shows one switch that reflects whether every permission in PermissionList.PERMISSIONS is
 * granted, plus a continue button. A multiple-permission request launcher is registered in the
 * constructor. createBinding builds the binding, then setupData attaches handlers to the switch
 * and the continue text. Each onResume redraws the switch from the current grant state and, when a
 * stored flag allows, turns app-open resume back on for this activity.
 */
package com.brivodex.waterreminder.watertracker.feature.permission;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewHelpers;

import com.welvora.ads.util.AppOpenManager;
import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.navigation.NavCallbackAction;

import app.functions.DeferredAction;
import app.ui2.BaseActivity;
import app.ui2.CallbackListener;

import actions.ActionHandler;

import permission.PermissionChecker;
import permission.PermissionList;

import databinding.ActivityPermissionBinding;

public final class PermissionActivity extends BaseActivity {
    public static final int requestCode = 0;
    /**
     * Built during field initialisation with this activity as its argument; onResume uses it to
     * test the permission array.
     */
    public final PermissionChecker permissionChecker = new PermissionChecker(this);
    public final ActivityResultLauncher permissionLauncher;
    public final String[] permissions;

    public PermissionActivity() {
        ActionHandler permissionResult = new ActionHandler(this, 0);
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, and the
        // constructor satisfies that. RequestMultiplePermissions delivers a map from each
        // permission to its granted flag, which goes to the CallbackListener wrapping
        // permissionResult.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new CallbackListener(1, permissionResult));
        // This is the same array onResume tests, so the switch state and the request launcher work
        // from one list.
        this.permissions = PermissionList.PERMISSIONS;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root itself becomes the binding's
        // root and is cast to RelativeLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // missingId holds the ID checked most recently, so the exception names the first required
        // view that came back null. ll_bottom and rl_allow_access are only checked for presence and
        // are not kept in the binding.
        int missingId = R.id.ll_bottom;
        if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_bottom)) != null) {
            missingId = R.id.rl_allow_access;
            if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_allow_access)) != null) {
                missingId = R.id.sw_allow_access;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.sw_allow_access);
                if (imageView != null) {
                    missingId = R.id.tv_continue;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_continue);
                    if (textView != null) {
                        missingId = R.id.view;
                        View iv = ViewBindings.findChildViewById(inflate, R.id.view);
                        if (iv != null) {
                            return new ActivityPermissionBinding((RelativeLayout) inflate, imageView, textView, iv);
                        }
                    }
                }
            }
        }
        // getResourceName returns the "package:type/entry" form, so the message names the exact
        // missing ID.
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void setupData() {
        // LazyKt.lazy defers the DeferredAction until its value is first read, so building it
        // costs nothing unless the switch handler asks for it.
        Lazy lazyAction = LazyKt.lazy(new DeferredAction(this, 18));
        ImageView swAllowAccess = ((ActivityPermissionBinding) getBinding()).swAllowAccess;
        ViewHelpers.setOnClick(swAllowAccess, new NavCallbackAction(4, this, lazyAction));
        TextView tvContinue = ((ActivityPermissionBinding) getBinding()).tvContinue;
        ViewHelpers.setOnClick(tvContinue, new ActionHandler(this, 1));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so the switch also picks up grants changed while the activity
        // was paused, for example from the permission dialog.
        if (permissionChecker.areAllGranted(permissions)) {
            ((ActivityPermissionBinding) getBinding()).swAllowAccess.setImageResource(R.drawable.ic_switch_on);
        } else {
            ((ActivityPermissionBinding) getBinding()).swAllowAccess.setImageResource(R.drawable.ic_switch_off);
        }
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag is read from a preferences file named after the package, not from "data", and
        // defaults to false. App resume is enabled only when the flag is true.
        if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("appopen_resume", false)) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(PermissionActivity.class);
        }
    }
}
