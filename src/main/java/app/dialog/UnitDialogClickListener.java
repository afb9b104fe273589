/*
 * Handles the unit dialog's cancel and OK buttons; cancel only dismisses. OK saves the selected
 * weight and capacity units, then rescales stored data only where a unit differs from the one the
 * dialog recorded as initial. For weight that is the saved weight; for capacity it is the daily
 * goal plus every day record, drink entry and template in the database. It finally runs the
 * dialog's confirm callback and dismisses.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.brivodex.waterreminder.watertracker.database.DrinkWaterDatabase;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import kotlin.jvm.internal.Intrinsics;

import app.drinkwater.db.DrinkWaterModel;
import app.template.Template;
import app.template.TemplateDao;
import app.drink.db.TodayDrink;
import prefs.AppPreferences;

public final class UnitDialogClickListener implements View.OnClickListener {
    // 0 = cancel, otherwise confirm
    public final int kind;
    public final UnitPickerDialog dialog;

    public UnitDialogClickListener(UnitPickerDialog unitPickerDialog, int kind) {
        this.kind = kind;
        this.dialog = unitPickerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            default: {
                // The units are written before any conversion, so the conversion branches decide
                // from the dialog's initial units, not from preferences.
                if (this.dialog.kgSelected) {
                    this.dialog.getPrefs().setWeightUnit("kg");
                } else {
                    this.dialog.getPrefs().setWeightUnit("lbs");
                }
                if (this.dialog.mlSelected) {
                    SharedPreferences.Editor editor = this.dialog.getPrefs().editor;
                    editor.putString("unit_capacity", "ml");
                    editor.apply();
                } else {
                    SharedPreferences.Editor editor = this.dialog.getPrefs().editor;
                    editor.putString("unit_capacity", "fl oz");
                    editor.apply();
                }
                UnitPickerDialog unitPickerDialog = this.dialog;
                // No weight change happens when the selection matches the initial unit, or when
                // the initial unit is neither "kg" nor "lbs".
                String weightUnit = unitPickerDialog.initialWeightUnit;
                // kg <-> lbs is converted with a factor of 2.2
                if (Intrinsics.areEqual(weightUnit, "kg")) {
                    if (!unitPickerDialog.kgSelected) {
                        AppPreferences prefs = unitPickerDialog.getPrefs();
                        // kg to lbs multiplies by 2.2 and rounds, e.g. 70 becomes 154.
                        int weight = Math.round(prefs.getWeight() * 2.2f);
                        SharedPreferences.Editor editor = prefs.editor;
                        editor.putInt("weight", weight);
                        editor.apply();
                    }
                } else if (Intrinsics.areEqual(weightUnit, "lbs") && unitPickerDialog.kgSelected) {
                    AppPreferences prefs = unitPickerDialog.getPrefs();
                    // lbs to kg divides by 2.2 and rounds, e.g. 155 becomes 70.
                    int weight = Math.round(prefs.getWeight() / 2.2f);
                    SharedPreferences.Editor editor = prefs.editor;
                    editor.putInt("weight", weight);
                    editor.apply();
                }
                // Capacity follows the same rule: conversion runs only when the initial unit is
                // "ml" and fl oz is now chosen, or the initial unit is "fl oz" and ml is now
                // chosen.
                String capacityUnit = unitPickerDialog.initialCapacityUnit;
                // 1 ml = 0.033814 fl oz
                if (Intrinsics.areEqual(capacityUnit, "ml")) {
                    if (!unitPickerDialog.mlSelected) {
                        AppPreferences prefs = unitPickerDialog.getPrefs();
                        // ml to fl oz rounds up, so a 2000 ml goal gives 67.628 and is stored as
                        // 68.
                        int dailyGoal = (int) Math.ceil(unitPickerDialog.getPrefs().getDailyGoal() * 0.033814);
                        SharedPreferences.Editor editor = prefs.editor;
                        editor.putInt("daily_goal", dailyGoal);
                        editor.apply();
                        Log.d("qqqqqqqqqqqqq", "sharePre.dailyGoa:" + unitPickerDialog.getPrefs().getDailyGoal() + " ");
                        // Each day record has its total and target scaled and rounded up; a null
                        // result from the helper skips the loop.
                        Iterable<DrinkWaterModel> drinkWaters = DatabaseHelper.getAllDays();
                        if (drinkWaters != null) {
                            for (DrinkWaterModel drinkWaterModel : drinkWaters) {
                                DatabaseHelper.scaleDrinkWater(drinkWaterModel, (int) Math.ceil(drinkWaterModel.totalWater * 0.033814),
                                        (int) Math.ceil(drinkWaterModel.dailyTarget * 0.033814));
                            }
                        }
                        // Today's drink entries get their amount and target scaled the same way.
                        Iterable<TodayDrink> todayDrinks = DatabaseHelper.getAllDrinks();
                        if (todayDrinks != null) {
                            for (TodayDrink todayDrink : todayDrinks) {
                                DatabaseHelper.scaleTodayDrink(todayDrink, (int) Math.ceil(todayDrink.amountWater * 0.033814),
                                        (int) Math.ceil(todayDrink.dailyTarget * 0.033814));
                            }
                        }
                        DrinkWaterDatabase drinkWaterDatabase = DatabaseHelper.database;
                        TemplateDao templateDao;
                        // Templates are read through the database's template DAO; a null database
                        // or DAO leaves them unconverted.
                        Iterable<Template> templates = (drinkWaterDatabase == null || (templateDao = drinkWaterDatabase.templateDao()) == null) ? null : templateDao.getAll();
                        if (templates != null) {
                            for (Template template : templates) {
                                Integer amount = template.amountWater;
                                // A template with a null amount makes checkNotNull throw partway,
                                // leaving earlier preferences and records already converted.
                                Intrinsics.checkNotNull(amount);
                                // For example a 250 ml template gives 8.4535 and becomes 9.
                                DatabaseHelper.scaleTemplate(template, (int) Math.ceil(amount.intValue() * 0.033814));
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(capacityUnit, "fl oz") && unitPickerDialog.mlSelected) {
                    AppPreferences prefs = unitPickerDialog.getPrefs();
                    // fl oz to ml truncates the goal: 68 / 0.033814 is about 2011.001 and is
                    // stored as 2011, so a 2000 ml goal converted out and back ends at 2011.
                    int dailyGoal = (int) (unitPickerDialog.getPrefs().getDailyGoal() / 0.033814);
                    SharedPreferences.Editor editor = prefs.editor;
                    editor.putInt("daily_goal", dailyGoal);
                    editor.apply();
                    Iterable<DrinkWaterModel> drinkWaters = DatabaseHelper.getAllDays();
                    if (drinkWaters != null) {
                        for (DrinkWaterModel drinkWaterModel : drinkWaters) {
                            // Day records and drink entries round up instead, so a value of 68
                            // becomes 2012 here.
                            DatabaseHelper.scaleDrinkWater(drinkWaterModel, (int) Math.ceil(drinkWaterModel.totalWater / 0.033814),
                                    (int) Math.ceil(drinkWaterModel.dailyTarget / 0.033814));
                        }
                    }
                    Iterable<TodayDrink> todayDrinks = DatabaseHelper.getAllDrinks();
                    if (todayDrinks != null) {
                        for (TodayDrink todayDrink : todayDrinks) {
                            DatabaseHelper.scaleTodayDrink(todayDrink, (int) Math.ceil(todayDrink.amountWater / 0.033814),
                                    (int) Math.ceil(todayDrink.dailyTarget / 0.033814));
                        }
                    }
                    DrinkWaterDatabase drinkWaterDatabase = DatabaseHelper.database;
                    TemplateDao templateDao;
                    Iterable<Template> templates = (drinkWaterDatabase == null || (templateDao = drinkWaterDatabase.templateDao()) == null) ? null : templateDao.getAll();
                    if (templates != null) {
                        for (Template template : templates) {
                            Integer amount = template.amountWater;
                            Intrinsics.checkNotNull(amount);
                            // Templates truncate like the daily goal, so 68 becomes 2011.
                            DatabaseHelper.scaleTemplate(template, (int) (amount.intValue() / 0.033814));
                        }
                    }
                }
                // The confirm callback runs only after all preference writes and database
                // rescaling calls have been made.
                this.dialog.onConfirm.invoke();
                this.dialog.dismiss();
                return;
            }
        }
    }
}
