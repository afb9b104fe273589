/*
 * Runs one action from an alarm row's popup menu, then dismisses that popup. The constructor you
 * call sets the mode through its argument order: (alarm, fragment, popup) gives mode 0 and
 * (fragment, popup, alarm) gives mode 1. invoke ignores its argument, calls handleMenuClick and
 * returns Unit.
 */
package alarm;

import android.content.Context;
import android.widget.PopupWindow;

import app.dialogs.ActionDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import model.AlarmItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import dialogs.AlarmDialogs;

import app.alarm.AlarmMenuCallback;

public final class AlarmPopupAction extends Lambda implements Function1 {
    public final int mode;
    public final ReminderFragment fragment;
    public final PopupWindow popup;
    public final AlarmItem alarm;

    public AlarmPopupAction(ReminderFragment reminderFragment, PopupWindow popupWindow, AlarmItem alarmItem) {
        super(1);
        this.mode = 1;
        this.fragment = reminderFragment;
        this.popup = popupWindow;
        this.alarm = alarmItem;
    }

    public AlarmPopupAction(AlarmItem alarmItem, ReminderFragment reminderFragment, PopupWindow popupWindow) {
        super(1);
        this.mode = 0;
        this.alarm = alarmItem;
        this.fragment = reminderFragment;
        this.popup = popupWindow;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handleMenuClick();
                break;
            default:
                handleMenuClick();
                break;
        }
        return unit;
    }

    public final void handleMenuClick() {
        int i = this.mode;
        PopupWindow popupWindow = this.popup;
        AlarmItem alarmItem = this.alarm;
        ReminderFragment reminderFragment = this.fragment;
        switch (i) {
            case 0:
                // Mode 0 opens the update_alarm dialog for this alarm. The dialog is tagged with
                // the alarm's id and gets AlarmToggleHandler mode 1 as its callback, which reloads
                // the fragment's list.
                AlarmDialogs.newInstance("update_alarm", alarmItem, new AlarmToggleHandler(reminderFragment, 1)).show(reminderFragment.getChildFragmentManager(), String.valueOf(alarmItem.id));
                // In both modes the popup is dismissed only after the dialog has been shown.
                popupWindow.dismiss();
                return;
            default:
                // Any non-zero mode shows an ActionDialog with AlarmMenuCallback code 3 for this
                // alarm. requireContext throws if the fragment is no longer attached.
                Context contextRequireContext = reminderFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                new ActionDialog(contextRequireContext, new AlarmMenuCallback(3, alarmItem, reminderFragment)).show();
                popupWindow.dismiss();
                return;
        }
    }
}
