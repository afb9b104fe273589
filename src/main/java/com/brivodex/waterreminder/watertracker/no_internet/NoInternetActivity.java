/*
 * Shows a single retry button. createBinding inflates the layout by hand and wraps it in the
 * binding. initViews registers a back-press callback and a click handler; when a network is
 * active, that handler calls the inherited connectivity receiver's onChange with true. setupData
 * has nothing to load.
 */
package com.brivodex.waterreminder.watertracker.no_internet;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import app.ui2.BackPressCallback;
import androidx.lifecycle.ViewHelpers;

import com.welvora.ads.util.NetworkUtil;

import kotlin.Unit;

import app.ui2.BaseActivity;

import com.brivodex.waterreminder.watertracker.R;

import databinding.ActivityNoInternetBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoInternetActivity extends BaseActivity {

  @Override
  public final ViewBinding createBinding() {
    var view =
        getLayoutInflater().inflate(R.layout.activity_no_internet, null, false);
    int id = R.id.btn_try_again;
    AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, id);
    // findChildViewById returns null when the layout lacks the button, so a wrong layout fails
    // here with the resource name.
    if (button == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    return new ActivityNoInternetBinding((LinearLayout) view, button, 0);
  }

  @Override
  public final void initViews() {
    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
    // "Try again" does what the connectivity receiver does once a network is back.
    ViewHelpers.setOnClick(((ActivityNoInternetBinding) getBinding()).btnTryAgain, view -> {
      if (NetworkUtil.isNetworkActive(this)) {
        this.connectivityReceiver.onChange.invoke(true);
      }
      // The click handler is a Kotlin function type, so the lambda has to return Unit.
      return Unit.INSTANCE;
    });
  }

  @Override
  public final void setupData() {

  }

}
