/*
 * One-argument callback for a popup menu on a TodayDrink record, where the constructor used fixes
 * the kind that decides what runs when the clicked View arrives. Kind 0 opens a bottom sheet for
 * editing the record. Kind 1 opens an ActionDialog whose callback is built from the record and the
 * fragment. Both kinds then dismiss the popup.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.drink.db.TodayDrink;

import app.dialogs.ActionDialog;
import app.dialogs.EditDrinkRecordSheet;

import app.alarm.AlarmMenuCallback;

public final class PopupAction extends Lambda implements Function1 {
    public final int kind;
    public final PopupWindow popup;
    public final TodayDrink model;
    public final HomeFragment fragment;

    public PopupAction(TodayDrink todayDrink, HomeFragment homeFragment, PopupWindow popup) {
        super(1);
        // This constructor fixes kind 0, the edit-sheet branch; the other constructor, which takes
        // the fragment first, gives kind 1.
        this.kind = 0;
        this.model = todayDrink;
        this.fragment = homeFragment;
        this.popup = popup;
    }

    public final void openEditDialog() {
        int kind = this.kind;
        PopupWindow popupWindow = this.popup;
        TodayDrink todayDrink = this.model;
        HomeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(todayDrink, "model");
                EditDrinkRecordSheet editDrinkRecordSheet = new EditDrinkRecordSheet();
                Bundle bundle = new Bundle();
                // The record reaches the sheet as a Serializable bundle argument under this key.
                bundle.putSerializable("today_drink_model", todayDrink);
                editDrinkRecordSheet.setArguments(bundle);
                editDrinkRecordSheet.show(fragment.getChildFragmentManager(), "edit_record_home");
                // onSave is set after show; FragmentAction kind 3 only refreshes the fragment's
                // progress.
                editDrinkRecordSheet.onSave = new FragmentAction(fragment, 3);
                popupWindow.dismiss();
                return;
            default:
                // requireContext throws if the fragment is detached, so this branch needs an
                // attached fragment.
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                new ActionDialog(requireContext, new AlarmMenuCallback(2, todayDrink, fragment)).show();
                popupWindow.dismiss();
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The clicked View is unused; both kinds act only on the stored fields.
                View view = (View) obj;
                openEditDialog();
                return unit;
            default:
                View it = (View) obj;
                openEditDialog();
                return unit;
        }
    }

    public PopupAction(HomeFragment homeFragment, PopupWindow popupWindow, TodayDrink todayDrink) {
        super(1);
        this.kind = 1;
        this.fragment = homeFragment;
        this.popup = popupWindow;
        this.model = todayDrink;
    }
}
