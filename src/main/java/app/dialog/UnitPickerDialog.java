/*
 * Shows a dialog for choosing a weight unit (kg or lbs) and a capacity unit (ml or fl oz). The
 * constructor inflates the layout and checks each required child view in turn, throwing with the
 * name of the first one that is missing. When all are present, it bundles them into
 * DialogBindings, sets up lazily built preferences, reads both stored units and highlights the
 * matching tab of each pair. The four unit tabs get UnitTabSelector handlers with indices 0 to 3
 * that share the same bindings, and Cancel and OK get UnitDialogClickListener with actions 0 and
 * 1, passing the dialog itself so its public fields are reachable.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;

import app.databinding.DialogBindings;
import prefs.AppPreferences;
import app.settings.FragmentUpdateAction;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class UnitPickerDialog extends Dialog {

    /**
     * Callback handed in by the caller; this class only stores it.
     */
    public final Function0 onConfirm;
    /**
     * Built through StoreFactory(context, 4) on the first getPrefs() call; it must be assigned
     * before any getPrefs() call in the constructor.
     */
    public final Lazy prefsLazy;
    // Units stored when the dialog was opened
    public final String initialWeightUnit;
    /**
     * Read from the "unit_capacity" key, falling back to "ml" when the key is absent; being final,
     * it keeps the value read at construction.
     */
    public final String initialCapacityUnit;
    /**
     * True only when the stored weight unit is exactly "kg"; a stored "lbs" or any other value
     * leaves it false.
     */
    public boolean kgSelected = false;
    /**
     * True only when the stored capacity unit is "ml", which includes the default used when the
     * key is absent; "fl oz" or any other value leaves it false.
     */
    public boolean mlSelected = false;

    public UnitPickerDialog(Context context, FragmentUpdateAction onConfirm) {
        super(context);
        this.onConfirm = onConfirm;

        // Inflated without a parent and without attaching, so the dialog can make this root its
        // content view below.
        View root = getLayoutInflater().inflate(R.layout.dialog_unit, null, false);
        // missingId always holds the ID about to be checked, so when a lookup returns null the
        // exception at the end names exactly that view.
        int missingId = R.id.ll_cold;
        LinearLayout coldLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_cold);
        if (coldLayout != null) {
            missingId = R.id.ll_temp;
            LinearLayout tempLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_temp);
            if (tempLayout != null) {
                missingId = R.id.textView10;
                // This view is only checked for presence; it is not passed into the bindings.
                if ((TextView) ViewBindings.findChildViewById(root, R.id.textView10) != null) {
                    missingId = R.id.tv_cancel;
                    TextView cancelView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_cancel);
                    if (cancelView != null) {
                        missingId = R.id.tv_kg;
                        TextView kgView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_kg);
                        if (kgView != null) {
                            missingId = R.id.tv_lbs;
                            TextView lbsView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_lbs);
                            if (lbsView != null) {
                                missingId = R.id.tv_ml;
                                TextView mlView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ml);
                                if (mlView != null) {
                                    missingId = R.id.tv_ok;
                                    TextView okView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_ok);
                                    if (okView != null) {
                                        missingId = R.id.tv_oz;
                                        TextView ozView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_oz);
                                        if (ozView != null) {
                                            // The cast assumes the layout's root element is a
                                            // ConstraintLayout; any other root throws
                                            // ClassCastException here.
                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                            DialogBindings bindings = new DialogBindings(rootLayout,
                                                    coldLayout, tempLayout, cancelView, kgView, lbsView, mlView,
                                                    okView, ozView);

                                            // Must run before the first getPrefs() call a few
                                            // lines down, otherwise prefsLazy is still null and
                                            // getPrefs() throws.
                                            prefsLazy = LazyKt.lazy(new StoreFactory(context, 4));

                                            // load vào view
                                            setContentView(rootLayout);

                                            // getWindow() can return null, in which case the
                                            // sizing and background steps are skipped.
                                            Window window = getWindow();
                                            if (window != null) {
                                                // Full width and wrapped height, centered, on a
                                                // transparent window background so only the
                                                // layout's own background is drawn.
                                                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                                                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                                window.setLayout(width, height);
                                                window.setGravity(Gravity.CENTER);
                                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                            }

                                            // String.valueOf turns a null unit into the text
                                            // "null" instead of keeping null.
                                            initialWeightUnit = String.valueOf(getPrefs().getWeightUnit());
                                            initialCapacityUnit = String.valueOf(
                                                    getPrefs().preferences.getString("unit_capacity", "ml"));

                                            // Labels are set in code, replacing whatever text the
                                            // layout holds.
                                            kgView.setText("kg");
                                            lbsView.setText("lbs");
                                            mlView.setText("ml");
                                            ozView.setText("fl oz");
                                            // A stored "kg" highlights kg and a stored "lbs"
                                            // highlights lbs; any other value leaves both tabs in
                                            // their layout style and kgSelected false.
                                            String unit = getPrefs().getWeightUnit();
                                            if (Intrinsics.areEqual(unit, "kg")) {
                                                kgSelected = true;
                                                setSelectedStyle(kgView, lbsView);
                                            } else if (Intrinsics.areEqual(unit, "lbs")) {
                                                kgSelected = false;
                                                setSelectedStyle(lbsView, kgView);
                                            }

                                            // Same pattern for capacity: an absent key reads as
                                            // "ml", so ml is highlighted, while "fl oz" highlights
                                            // fl oz.
                                            unit = getPrefs().preferences.getString("unit_capacity", "ml");
                                            if (Intrinsics.areEqual(unit, "ml")) {
                                                mlSelected = true;
                                                setSelectedStyle(mlView, ozView);
                                            } else if (Intrinsics.areEqual(unit, "fl oz")) {
                                                mlSelected = false;
                                                setSelectedStyle(ozView, mlView);
                                            }

                                            // triển khai class implement sự kiện click =>  xử lý style all textview
                                            ViewHelpers.setOnClick(kgView, new UnitTabSelector(this, bindings, 0));
                                            ViewHelpers.setOnClick(lbsView, new UnitTabSelector(this, bindings, 1));
                                            ViewHelpers.setOnClick(mlView, new UnitTabSelector(this, bindings, 2));
                                            ViewHelpers.setOnClick(ozView, new UnitTabSelector(this, bindings, 3));
                                            cancelView.setOnClickListener(new UnitDialogClickListener(this, 0));
                                            okView.setOnClickListener(new UnitDialogClickListener(this, 1));
                                            // Success returns here, so the exception below is
                                            // reached only when a view lookup failed.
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
        // getResourceName gives the full package:type/name form, so a missing tv_ok yields a
        // message ending in "id/tv_ok".
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Kotlin's lazy runs the factory on the first call and returns that same instance on every
     * later call.
     */
    public final AppPreferences getPrefs() {
        return (AppPreferences) this.prefsLazy.getValue();
    }

    /**
     * Argument order matters: the first view gets the blue rounded background and white text, the
     * second a transparent background and grey text, so setSelectedStyle(lbsView, kgView) marks
     * lbs as chosen.
     */
    public final void setSelectedStyle(TextView selected, TextView unselected) {
        selected.setBackgroundResource(R.drawable.bg_btn_blue_r8);
        unselected.setBackgroundResource(R.color.transparent);
        selected.setTextColor(ContextCompat.getColor(this.getContext(), R.color.white));
        unselected.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_8E8E93));
    }

}
