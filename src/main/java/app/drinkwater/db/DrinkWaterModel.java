/*
 * Immutable value for one drink_water row, built by the DAO from a cursor and passed back to its
 * insert and delete. The constructor rejects a null date or unit through Kotlin's null checks
 * before any field is set. equals compares all six fields, date and unit through
 * Intrinsics.areEqual, and hashCode folds the same six fields.
 */
package app.drinkwater.db;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsHelper;

public final class DrinkWaterModel {

    public final String date;

    public final int dailyTarget;

    public final int id;

    public final boolean isCompletion;

    public final int totalWater;

    public final String unit;

    public DrinkWaterModel(String date, int id, String unit, int totalWater, int dailyTarget, boolean isCompletion) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.id = id;
        this.totalWater = totalWater;
        this.date = date;
        this.isCompletion = isCompletion;
        this.unit = unit;
        this.dailyTarget = dailyTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrinkWaterModel)) {
            return false;
        }
        DrinkWaterModel other = (DrinkWaterModel) obj;
        return this.id == other.id && this.totalWater == other.totalWater && Intrinsics.areEqual(this.date, other.date) && this.isCompletion == other.isCompletion && Intrinsics.areEqual(this.unit, other.unit) && this.dailyTarget == other.dailyTarget;
    }

    @Override
    public final int hashCode() {
        // Fields enter in the order id, totalWater, date, isCompletion, unit, dailyTarget, with a
        // multiply by 31 between them; isCompletion adds 1 or 0 and dailyTarget is added last
        // without a multiply.
        int result = Integer.hashCode(this.id) * 31;
        result = (Integer.hashCode(this.totalWater) + result) * 31;
        result = PrefsHelper.mixHash(this.date, result, 31);
        result = (result + (this.isCompletion ? 1 : 0)) * 31;
        result = PrefsHelper.mixHash(this.unit, result, 31);
        return Integer.hashCode(this.dailyTarget) + result;
    }

    @Override
    public final String toString() {
        return "DrinkWaterModel(id=" + this.id + ", totalWater=" + this.totalWater + ", date=" + this.date
                + ", isCompletion=" + this.isCompletion + ", unit=" + this.unit
                + ", dailyTarget=" + this.dailyTarget + ")";
    }
}
