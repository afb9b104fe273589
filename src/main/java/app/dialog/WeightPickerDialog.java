/*
 * Shows a weight picker with kg and lbs tabs and a horizontal number picker. The constructor
 * checks each required view, bundles them into DialogBindings, reads the stored unit and weight,
 * fills the picker with the kg range (20 to 200) or the lbs range (44 to 440) and styles the tabs.
 * State lives in the public weight and kgMode fields, which are shared with three helpers.
 * UnitStyleAction converts weight and reloads the range on tab taps, WeightInputListener sets
 * weight on picks, and WeightActionListener saves both on OK. Weight is kept in the unit that
 * kgMode names.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerViewHorizontal;

import app.databinding.DialogBindings;
import prefs.AppPreferences;
import app.settings.SettingsActions;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class WeightPickerDialog extends Dialog {

  /**
   * Receives the saved weight as an Integer when OK is tapped.
   */
  public final Function1 onSelected;

  /**
   * pvHours is the picker that both range loaders refill, and tvKg and tvLbs are the labels
   * UnitStyleAction restyles.
   */
  public final DialogBindings binding;

  public final Lazy prefsLazy;

  /**
   * Current weight in the active unit: UnitStyleAction rescales it on a unit switch, and the
   * picker listener overwrites it on each selection.
   */
  public int weight = 50;

  /**
   * Read by OK to pick the unit to save. It starts from the stored unit below, and the kg and lbs
   * tab handlers change it.
   */
  public boolean kgMode = true;

  public WeightPickerDialog(Context context, SettingsActions settingsActions) {
    super(context);

    this.onSelected = settingsActions;

    View root = this.getLayoutInflater().inflate(R.layout.dialog_weight, null, false);
    // missingId tracks the view being checked, so the exception at the end names the first absent
    // one.
    int missingId = R.id.iv_choose;
    ImageView chooseIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_choose);
    if (chooseIcon != null) {
      missingId = R.id.ll_unit;
      LinearLayout unitLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_unit);
      if (unitLayout != null) {
        missingId = R.id.pv_hours;
        PickerViewHorizontal picker = (PickerViewHorizontal) ViewBindings.findChildViewById(root, R.id.pv_hours);
        if (picker != null) {
          missingId = R.id.textView10;
          // Only checked for presence; this view is not kept in the binding.
          if ((TextView) ViewBindings.findChildViewById(root, R.id.textView10) != null) {
            missingId = R.id.timePicker;
            RelativeLayout timePickerLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.timePicker);
            if (timePickerLayout != null) {
              missingId = R.id.tv_cancel;
              TextView cancelView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
              if (cancelView != null) {
                missingId = R.id.tv_kg;
                TextView kgView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_kg);
                if (kgView != null) {
                  missingId = R.id.tv_lbs;
                  TextView lbsView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_lbs);
                  if (lbsView != null) {
                    missingId = R.id.tv_ok;
                    TextView okView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ok);
                    if (okView != null) {
                      // Assumes the layout's root element is a ConstraintLayout.
                      ConstraintLayout rootLayout = (ConstraintLayout) root;
                      binding = new DialogBindings(rootLayout, chooseIcon, unitLayout, picker, timePickerLayout,
                          cancelView, kgView, lbsView, okView);

                      // Must be assigned before the getPrefs() call on the lines that follow.
                      prefsLazy = LazyKt.lazy(new StoreFactory(context, 6));
                      // Replaced by the stored weight a few lines below.
                      weight = 50;
                      // Any stored unit other than "lbs", including null, starts in kg mode.
                      kgMode = !Intrinsics.areEqual(getPrefs().getWeightUnit(), "lbs");

                      this.setContentView(rootLayout);

                      Window window = this.getWindow();
                      if (window != null) {
                        // Full width and wrapped height, centered, on a transparent window
                        // background.
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;

                        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

                        window.setLayout(width, height);

                        window.setGravity(Gravity.CENTER);

                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                      }

                      // Read before loading a range, because each loader picks its selected entry
                      // from weight.
                      weight = getPrefs().getWeight();
                      Log.d("aaaaaaaaaaa", "hour: " + weight);
                      // The range is chosen by testing for "lbs" while the tab styling below tests
                      // for "kg", so a stored value that is neither gets the kg range with the lbs
                      // tab highlighted.
                      if (Intrinsics.areEqual(getPrefs().getWeightUnit(), "lbs")) {
                        this.loadLbsRange();
                        Log.d("aaaaaaaaaaa", "hour1: " + weight);
                      } else {
                        this.loadKgRange();
                        Log.d("aaaaaaaaaaa", "hour:2 " + weight);
                      }

                      if(Intrinsics.areEqual(getPrefs().getWeightUnit(), "kg")){
                        kgView.setTextColor(ContextCompat.getColor(context, R.color.color_1C1C1E));
                        kgView.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_bold));

                        lbsView.setTextColor(ContextCompat.getColor(context, R.color.color_636366));
                        lbsView.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));
                      }
                      else {
                        lbsView.setTextColor(ContextCompat.getColor(context, R.color.color_1C1C1E));
                        lbsView.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_bold));

                        kgView.setTextColor(ContextCompat.getColor(context, R.color.color_636366));
                        kgView.setTypeface(ResourcesCompat.getFont(context, R.font.montserrat_regular));
                      }

                      // style khi click
                      ViewHelpers.setOnClick(kgView, new UnitStyleAction(this, context, 0));
                      // Action 1 makes this the lbs handler, since UnitStyleAction treats any
                      // non-zero action as lbs.
                      ViewHelpers.setOnClick(lbsView, new UnitStyleAction(this, context, 1));

                      // Cancel is action 0 and OK is action 1 of WeightActionListener.
                      cancelView.setOnClickListener(new WeightActionListener(this, 0));

                      okView.setOnClickListener(new WeightActionListener(this, 1));
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  /**
   * The first call builds the preferences through StoreFactory(context, 6); later calls return
   * that same instance.
   */
  public final AppPreferences getPrefs(){
    return (AppPreferences)this.prefsLazy.getValue();
  }

  /**
   * Kilogram choices run from 20 to 200, which is 181 entries. Each reload replaces the data and
   * the listener, and selects from the current weight.
   */
  public final void loadKgRange(){
    // The picker selection is set to weight minus 19, e.g. 70 kg passes 51, and later picks go to
    // action 1 of WeightInputListener.
    List<String> nums = new ArrayList();

    for (int i = 20; i < 201; i++) {
      if (i == 0) {
        continue;
      }
      nums.add((i < 10 ? "0" : "") + i);
    }

    ((PickerViewHorizontal) binding.pvHours).setData(nums);
    ((PickerViewHorizontal) binding.pvHours).setOnSelectListener(new WeightInputListener(this, 1));
    ((PickerViewHorizontal) binding.pvHours).setSelected(weight - 19);
  }

  /**
   * Pound choices run from 44 to 440, which is 397 entries and equals 20 and 200 kg times 2.2. The
   * selection is set to weight minus 43, e.g. 154 lbs passes 111, and picks go to action 0 of
   * WeightInputListener.
   */
  public final void loadLbsRange(){

    List<String> nums = new ArrayList();

    for (int i = 44; i < 441; i++) {
      if (i == 0) {
        continue;
      }
      nums.add((i < 10 ? "0" : "") + i);
    }

    ((PickerViewHorizontal) binding.pvHours).setData(nums);
    ((PickerViewHorizontal) binding.pvHours).setOnSelectListener(new WeightInputListener(this, 0));
    ((PickerViewHorizontal) binding.pvHours).setSelected(weight - 43);
  }
}
