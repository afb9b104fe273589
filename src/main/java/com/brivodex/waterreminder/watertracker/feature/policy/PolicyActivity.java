/*
 * Shows a privacy policy page bundled in the app's assets inside a WebView. createBinding requires
 * the view_policy WebView, initViews loads the asset file into it, and every onResume turns
 * app-open resume off for this activity class.
 */
package com.brivodex.waterreminder.watertracker.feature.policy;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvora.ads.util.AppOpenManager;
import com.brivodex.waterreminder.watertracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.BaseActivity;

import databinding.ActivityPolicyBinding;

public final class PolicyActivity extends BaseActivity {
    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_policy, null, false);
        // view_policy is the only required view, so the error message can name it directly.
        WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.view_policy);
        if (webView != null) {
            return new ActivityPolicyBinding((ConstraintLayout) inflate, webView);
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.view_policy));
        throw new NullPointerException(concat);
    }

    @Override
    public final void setupData() {
    }

    @Override
    public final void initViews() {
        WebSettings settings = ((ActivityPolicyBinding) getBinding()).viewPolicy.getSettings();
        settings.setJavaScriptEnabled(true);
        ((ActivityPolicyBinding) getBinding()).viewPolicy.loadUrl("file:///android_asset/policy/Privacy-Policy.html");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Disabled on every resume, so the setting is applied again each time the user comes back
        // to this screen.
        AppOpenManager.getInstance().disableAppResumeWithActivity(PolicyActivity.class);
    }
}
