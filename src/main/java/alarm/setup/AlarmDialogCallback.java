/*
 * Handles every event of the add-alarm dialog through one Kotlin function class whose `kind`,
 * fixed at construction, picks the action. Kinds 0, 1 and 3 and any kind above 4 ignore their
 * argument and run `handleClick`, which cancels, confirms, or opens the repeat or sound picker.
 * Kinds 2 and 4 are created inside `handleClick` as the pickers' callbacks, and write the picked
 * value back into the dialog's `newAlarmModel` and `binding`. Confirming checks for a duplicate
 * row, then inserts and schedules the alarm in add mode, or cancels, updates and reschedules it in
 * update mode. Both modes notify the dialog's `owner` and then dismiss the dialog.
 */
package alarm.setup;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewHelpers;

import alarm.AlarmToggleHandler;
import app.schedule.BarcodeWriter;

import binding.AddAlarmBinding;

import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DrinkWaterDatabase;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import model.AlarmItem;
import data.DatabaseTransactionHelper;

import dialogs.SoundsDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import repeatalarm.RepeatAlarmDialog;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * One instance per action; the dialog holds several, each with its own `kind`, and passes them as
 * click or result callbacks.
 */
public final class AlarmDialogCallback extends Lambda implements Function1 {
    /**
     * 0 cancel, 1 confirm, 2 repeat-days result, 3 open repeat picker, 4 sound result, any other
     * value opens the sound picker.
     */
    public final int kind;
    /**
     * The dialog whose model, binding, ad manager and owner callback every branch reads or
     * changes.
     */
    public final AddAlarmDialog dialog;

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns `Unit`, so callers never get a useful result value.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        AddAlarmDialog addAlarmDialog = this.dialog;
        switch (kind) {
            case 0: {
                handleClick();
                return unit;
            }
            case 1: {
                handleClick();
                return unit;
            }
            case 2: {
                // Only the callback built at 243 has kind 2, so the value comes from
                // `RepeatAlarmDialog`; a null value throws before the model is touched.
                String days = (String) obj;
                Intrinsics.checkNotNullParameter(days, "it");
                AlarmItem alarmItem = addAlarmDialog.newAlarmModel;
                if (alarmItem != null) {
                    alarmItem.days = days;
                    AddAlarmBinding binding = addAlarmDialog.binding;
                    if (binding != null) {
                        Context context = addAlarmDialog.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        // The raw days string is stored on the model, while the label shows the
                        // text `BarcodeWriter.formatDays` builds from it.
                        binding.repeatText.setText(BarcodeWriter.formatDays(context, days));
                        return unit;
                    }
                    // `throwUninitializedPropertyAccessException` always throws, so the `throw
                    // null` after it is never reached; the same pattern recurs below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                throw null;
            }
            case 3: {
                handleClick();
                return unit;
            }
            case 4: {
                // Only the callback built at 261 has kind 4, so the number comes from
                // `SoundsDialog`; a non-`Number` argument throws `ClassCastException`.
                int intValue = ((Number) obj).intValue();
                AddAlarmBinding binding = addAlarmDialog.binding;
                if (binding != null) {
                    // The int goes to the `setText(int)` overload, not to a string conversion.
                    binding.soundText.setText(intValue);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                handleClick();
                return unit;
            }
        }
    }

    /**
     * Runs the action for this `kind` without an argument; `invoke` calls it for kinds 0, 1, 3 and
     * any kind above 4.
     */
    public final void handleClick() {
        int kind = this.kind;
        AddAlarmDialog addAlarmDialog = this.dialog;
        switch (kind) {
            case 0: {
                // Dismisses the dialog before logging the cancel event, and nothing is saved.
                addAlarmDialog.dismiss();
                Context context = addAlarmDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ViewHelpers.logEvent(context, "cancel_noti_click");
                return;
            }
            case 1: {
                Context context = addAlarmDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                ViewHelpers.logEvent(context, "add_noti_click");
                // The ad reload is skipped when the dialog has no ad manager.
                NativeManager nativeManager = addAlarmDialog.nativeManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                String alarmType = addAlarmDialog.alarmType;
                // Only "add_alarm" and "update_alarm" save anything; with any other type the
                // dialog is just dismissed and `owner` is not called.
                boolean isAdd = Intrinsics.areEqual(alarmType, "add_alarm");
                Function1 callback = addAlarmDialog.owner;
                if (isAdd) {
                    AlarmItem alarmItem = addAlarmDialog.newAlarmModel;
                    if (alarmItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                        throw null;
                    }
                    // If the database or its DAO is null, the duplicate check below is skipped and
                    // control goes straight to the insert step.
                    DrinkWaterDatabase database = DatabaseHelper.database;
                    // An alarm with the same time and days is neither saved nor scheduled again
                    saveAlarm:
                    {
                        if (database != null) {
                            DatabaseTransactionHelper alarmDao = database.alarmDao();
                            if (alarmDao != null) {
                                int hour = alarmItem.hour;
                                int minutes = alarmItem.minute;
                                String listDay = alarmItem.days;
                                // EXISTS yields one row holding 0 or 1, e.g. 1 when a row has hour
                                // 7 and minutes 30 with equal days; a null days value is bound as
                                // NULL, and `listDay = NULL` never matches in SQL, so such an
                                // alarm never counts as a duplicate.
                                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                                        "SELECT EXISTS (SELECT 1 FROM alarm WHERE hour = ? AND minutes = ? AND listDay = ?)", 3);
                                query.bindLong(1, hour);
                                query.bindLong(2, minutes);
                                if (listDay == null) {
                                    query.bindNull(3);
                                } else {
                                    query.bindString(3, listDay);
                                }
                                alarmDao.db.assertNotSuspendingTransaction();
                                // The query runs synchronously on the calling thread.
                                Cursor cursor = DBUtil.query(alarmDao.db, query, false, null);
                                int exists;
                                try {
                                    if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                                        exists = 1;
                                    } else {
                                        exists = 0;
                                    }
                                } finally {
                                    // Closing and releasing in `finally` frees the cursor and
                                    // returns the pooled query even when reading throws, so
                                    // `query` must not be used after this.
                                    cursor.close();
                                    query.release();
                                }
                                if (exists == 1) {
                                    Toast.makeText(addAlarmDialog.requireContext(), addAlarmDialog.getString(R.string.alarm_is_exists), Toast.LENGTH_SHORT).show();
                                    // Leaving the labeled block skips the insert and scheduling,
                                    // but the `owner` callback and dismiss below still run.
                                    break saveAlarm;
                                }
                            }
                        }
                        AlarmItem newAlarm = addAlarmDialog.newAlarmModel;
                        if (newAlarm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                            throw null;
                        }
                        // An insert failure is logged and leaves the alarm unscheduled, as no row
                        // was written.
                        try {
                            DrinkWaterDatabase insertDatabase = DatabaseHelper.database;
                            if (insertDatabase != null) {
                                DatabaseTransactionHelper insertDao = insertDatabase.alarmDao();
                                if (insertDao != null) {
                                    // With a null database or DAO nothing is inserted and no
                                    // exception is thrown, so the success log and scheduling below
                                    // still run.
                                    insertDao.insert(newAlarm);
                                }
                            }
                            Log.d("aaaaaaaaaaa", "Insert successful");
                        } catch (Exception exception) {
                            Log.e("aaaaaaaaaaa", "Error inserting data: " + exception.getMessage());
                            // A failed insert skips scheduling but still reaches the `owner`
                            // callback.
                            break saveAlarm;
                        }
                        Context scheduleContext = addAlarmDialog.requireContext();
                        Intrinsics.checkNotNullExpressionValue(scheduleContext, "requireContext(...)");
                        AlarmItem scheduledAlarm = addAlarmDialog.newAlarmModel;
                        if (scheduledAlarm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                            throw null;
                        }
                        // In add mode the alarm is scheduled without checking `enabled`, unlike
                        // the update branch.
                        BarcodeWriter.scheduleAlarm(scheduleContext, scheduledAlarm);
                    }
                    // Reached after a duplicate, a failed insert or a success; in every case
                    // `owner` receives `newAlarmModel`.
                    if (callback != null) {
                        AlarmItem addedAlarm = addAlarmDialog.newAlarmModel;
                        if (addedAlarm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                            throw null;
                        }
                        callback.invoke(addedAlarm);
                    }
                } else if (Intrinsics.areEqual(alarmType, "update_alarm")) {
                    AlarmItem alarmItem = addAlarmDialog.newAlarmModel;
                    if (alarmItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                        throw null;
                    }
                    // The old time and days stop firing before the edited alarm is stored
                    if (addAlarmDialog.alarmModel != null) {
                        // The previous model is cancelled, so a changed time or days cannot keep
                        // the old trigger alive.
                        AlarmToggleHandler.cancelAlarm(addAlarmDialog.requireContext(), addAlarmDialog.alarmModel);
                    }
                    DatabaseHelper.updateAlarm(alarmItem);
                    AlarmItem updatedAlarm = addAlarmDialog.newAlarmModel;
                    if (updatedAlarm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                        throw null;
                    }
                    // A disabled edited alarm stays cancelled after the cancel above.
                    if (updatedAlarm.enabled) {
                        Context scheduleContext = addAlarmDialog.requireContext();
                        Intrinsics.checkNotNullExpressionValue(scheduleContext, "requireContext(...)");
                        AlarmItem scheduledAlarm = addAlarmDialog.newAlarmModel;
                        if (scheduledAlarm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                            throw null;
                        }
                        BarcodeWriter.scheduleAlarm(scheduleContext, scheduledAlarm);
                    }
                    if (callback != null) {
                        // Update mode passes the previous `alarmModel`, not the edited copy, to
                        // `owner`; `checkNotNull` throws `NullPointerException` if it is null.
                        AlarmItem alarmModel = addAlarmDialog.alarmModel;
                        Intrinsics.checkNotNull(alarmModel);
                        callback.invoke(alarmModel);
                    }
                }
                // Dismissing last keeps the dialog alive while `requireContext` and `getString`
                // are used above.
                addAlarmDialog.dismiss();
                return;
            }
            case 3: {
                NativeManager nativeManager = addAlarmDialog.nativeManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                AlarmItem alarmItem = addAlarmDialog.newAlarmModel;
                if (alarmItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                    throw null;
                }
                // The picked days come back through `invoke` case 2 with this same dialog.
                AlarmDialogCallback repeatCallback = new AlarmDialogCallback(addAlarmDialog, 2);
                RepeatAlarmDialog repeatAlarmDialog = new RepeatAlarmDialog(repeatCallback);
                Bundle bundle = new Bundle();
                // The picker gets the current model under "alarm_model", so it can start from the
                // days already set.
                bundle.putSerializable("alarm_model", alarmItem);
                repeatAlarmDialog.setArguments(bundle);
                // Using the child fragment manager ties the picker to this dialog's lifecycle.
                repeatAlarmDialog.show(addAlarmDialog.getChildFragmentManager(), "repeat_dialog");
                return;
            }
            default: {
                NativeManager nativeManager = addAlarmDialog.nativeManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                AlarmItem alarmItem = addAlarmDialog.newAlarmModel;
                if (alarmItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("newAlarmModel");
                    throw null;
                }
                // The picked sound comes back through `invoke` case 4.
                AlarmDialogCallback soundCallback = new AlarmDialogCallback(addAlarmDialog, 4);
                SoundsDialog soundsDialog = new SoundsDialog(soundCallback);
                Bundle bundle = new Bundle();
                bundle.putSerializable("alarm_model", alarmItem);
                soundsDialog.setArguments(bundle);
                soundsDialog.show(addAlarmDialog.getChildFragmentManager(), "sounds_dialog");
                return;
            }
        }
    }

    public AlarmDialogCallback(AddAlarmDialog addAlarmDialog, int kind) {
        // Arity 1 matches `Function1`, whose `invoke` takes one argument.
        super(1);
        this.kind = kind;
        this.dialog = addAlarmDialog;
    }
}
