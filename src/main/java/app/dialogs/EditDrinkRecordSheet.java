/*
 * Bottom sheet for picking a fraction of a recorded drink's amount. onCreateView builds the view
 * binding and reads the TodayDrink from the fragment arguments. It then labels four options as a
 * quarter, a half, three quarters and all of its amountWater, in the unit stored in the 'data'
 * preferences. It gives each option a DrinkAmountSelector and gives the save button its own
 * handler. The selectors record the pick in selectedCupIndex, and onStart then holds the sheet
 * fully expanded and not draggable.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;
import androidx.viewbinding.ViewBindings;

import app.databinding.EditDrinkRecordBinding;
import app.drink.db.TodayDrink;
import app.functions.MultiLambda;

import com.brivodex.waterreminder.watertracker.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class EditDrinkRecordSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreateView; each later null check against it throws Kotlin's
     * uninitialized-property error if it was never set.
     */
    public EditDrinkRecordBinding binding;
    public Function0 onSave;
    /**
     * Set only from the 'today_drink_model' argument; when the arguments carry none, it stays
     * null.
     */
    public TodayDrink todayDrink;
    /**
     * Index 0 to 3 of the chosen option, written by DrinkAmountSelector; it starts at 0, the Java
     * default, before any click.
     */
    public int selectedCupIndex;

    public EditDrinkRecordSheet() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, so the sheet's look comes from R.style.BaseDialog.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against container with attachToRoot false, so the fragment machinery adds the
        // view itself.
        View view = inflater.inflate(R.layout.dialog_edit_drink_record, container, false);
        // As in the other dialogs, id tracks the view being looked up, so the final throw names
        // the first one not found.
        int id = R.id.ll_0_25cup;
        LinearLayout ll0_25cup = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (ll0_25cup != null) {
            id = R.id.ll_0_5cup;

            LinearLayout ll0_5cup = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (ll0_5cup != null) {
                id = R.id.ll_0_75cup;

                LinearLayout ll0_75cup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (ll0_75cup != null) {
                    id = R.id.ll_1cup;

                    LinearLayout ll1cup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (ll1cup != null) {
                        // materialCardView and textView5 must exist but are not kept in the
                        // binding.
                        id = R.id.materialCardView;
                        if (((MaterialCardView) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.textView5;

                            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                id = R.id.tv_0_25cup;
                                TextView tv0_25cup = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tv0_25cup != null) {
                                    id = R.id.tv_0_5cup;

                                    TextView tv0_5cup = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tv0_5cup != null) {
                                        id = R.id.tv_0_75cup;
                                        TextView tv0_75cup = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tv0_75cup != null) {
                                            id = R.id.tv_1cup;
                                            TextView tv1cup = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tv1cup != null) {
                                                id = R.id.tv_save;
                                                TextView tvSave = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvSave != null) {
                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                    EditDrinkRecordBinding bind = new EditDrinkRecordBinding(rootView, ll0_25cup, ll0_5cup, ll0_75cup, ll1cup, tv0_25cup, tv0_5cup, tv0_75cup, tv1cup, tvSave);
                                                    this.binding = bind;

                                                    // getArguments() is null when the sheet was created
                                                    // without a Bundle, which leaves todayDrink unset.
                                                    Bundle args = this.getArguments();
                                                    if (args != null) {
                                                        // The object stored under this key is cast to
                                                        // TodayDrink; a different type stored here throws
                                                        // ClassCastException.
                                                        this.todayDrink = (TodayDrink) args.getSerializable("today_drink_model");
                                                    }
                                                    EditDrinkRecordBinding editDrinkRecordBinding = binding;
                                                    // binding was assigned just above, so this check
                                                    // passes; the same pattern repeats before each later
                                                    // use.
                                                    if (editDrinkRecordBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Context requireContext = this.requireContext();
                                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                                    SharedPreferences preferences = requireContext.getSharedPreferences("data", Context.MODE_PRIVATE);
                                                    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
                                                    SharedPreferences.Editor editor = preferences.edit();
                                                    Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
                                                    // Only the values 'ml' and 'fl oz' relabel the
                                                    // options; any other stored unit leaves the four
                                                    // labels as the layout defines them.
                                                    String unitCapacity = preferences.getString("unit_capacity", "ml");

                                                    if (Intrinsics.areEqual(unitCapacity, "ml")) {
                                                        // Integer division truncates: for amountWater 250
                                                        // the labels read 62, 125, 187 and 250, since 250/4
                                                        // is 62 and 750/4 is 187.
                                                        int amount = this.todayDrink.amountWater / 4;
                                                        editDrinkRecordBinding.tv025cup.setText(this.getString(R.string.ml, amount));
                                                        amount = this.todayDrink.amountWater / 2;
                                                        editDrinkRecordBinding.tv05cup.setText(this.getString(R.string.ml, amount));
                                                        // Multiplying before dividing keeps precision:
                                                        // dividing first would give (250/4)*3 = 186 for 250.
                                                        amount = (this.todayDrink.amountWater * 3) / 4;
                                                        editDrinkRecordBinding.tv075cup.setText(this.getString(R.string.ml, amount));
                                                        amount = this.todayDrink.amountWater;
                                                        editDrinkRecordBinding.tv1cup.setText(this.getString(R.string.ml, amount));
                                                    } else if (Intrinsics.areEqual(unitCapacity, "fl oz")) {
                                                        int amount = this.todayDrink.amountWater / 4;
                                                        editDrinkRecordBinding.tv025cup.setText(this.getString(R.string.oz, amount));
                                                        amount = this.todayDrink.amountWater / 2;
                                                        editDrinkRecordBinding.tv05cup.setText(this.getString(R.string.oz, amount));
                                                        amount = (this.todayDrink.amountWater * 3) / 4;
                                                        editDrinkRecordBinding.tv075cup.setText(this.getString(R.string.oz, amount));
                                                        amount = this.todayDrink.amountWater;
                                                        editDrinkRecordBinding.tv1cup.setText(this.getString(R.string.oz, amount));
                                                    }

                                                    EditDrinkRecordBinding binding = this.binding;
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }

                                                    EditDrinkRecordBinding editDrinkRecordBinding1 = binding;
                                                    LinearLayout ll025cup = editDrinkRecordBinding1.ll025cup;
                                                    Intrinsics.checkNotNullExpressionValue(ll025cup, "ll025cup");
                                                    // Each option gets a selector with its own index,
                                                    // from 0 for the quarter to 3 for the full amount;
                                                    // all of them share this sheet and the same binding.
                                                    ViewHelpers.setOnClick(ll025cup, new DrinkAmountSelector(this, editDrinkRecordBinding1, 0));
                                                    LinearLayout ll05cup = editDrinkRecordBinding1.ll05cup;
                                                    Intrinsics.checkNotNullExpressionValue(ll05cup, "ll05cup");
                                                    ViewHelpers.setOnClick(ll05cup, new DrinkAmountSelector(this, editDrinkRecordBinding1, 1));
                                                    LinearLayout ll075cup = editDrinkRecordBinding1.ll075cup;
                                                    Intrinsics.checkNotNullExpressionValue(ll075cup, "ll075cup");
                                                    ViewHelpers.setOnClick(ll075cup, new DrinkAmountSelector(this, editDrinkRecordBinding1, 2));
                                                    LinearLayout ll1cup2 = editDrinkRecordBinding1.ll1cup;
                                                    Intrinsics.checkNotNullExpressionValue(ll1cup2, "ll1cup");
                                                    ViewHelpers.setOnClick(ll1cup2, new DrinkAmountSelector(this, editDrinkRecordBinding1, 3));

                                                    EditDrinkRecordBinding editDrinkRecordBinding2 = this.binding;
                                                    if (editDrinkRecordBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    TextView tvSave2 = editDrinkRecordBinding2.tvSave;
                                                    Intrinsics.checkNotNullExpressionValue(tvSave2, "tvSave");

                                                    // Save is handled by MultiLambda with code 7 and
                                                    // this sheet as its target.
                                                    ViewHelpers.setOnClick(tvSave2, new MultiLambda(this, 7));

                                                    EditDrinkRecordBinding editDrinkRecordBinding3 = binding;
                                                    if (editDrinkRecordBinding3 != null) {
                                                        // Returning rootView hands the inflated layout to
                                                        // the fragment as its view.
                                                        return editDrinkRecordBinding3.rootView;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onStart() {

        // A BottomSheetDialogFragment's dialog is a BottomSheetDialog, and the instanceof check
        // keeps the cast from throwing if it is not.
        BottomSheetDialog bottomSheetDialog = null;
        // super.onStart() is where DialogFragment shows its dialog, so the sheet container is
        // looked up after it.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        }
        // design_bottom_sheet is the Material library's id for the sheet container; if it is
        // absent, nothing is changed.
        View bottomSheet = bottomSheetDialog != null ? bottomSheetDialog.findViewById(R.id.design_bottom_sheet) : null;
        if (bottomSheet != null) {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "from(...)");
            // Turning off dragging and forcing STATE_EXPANDED keeps the sheet fully open, so it
            // cannot be swiped down or left half-collapsed.
            bottomSheetBehavior.setDraggable(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }

}
