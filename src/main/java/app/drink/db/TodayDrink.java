/*
 * Holds one drink entry as immutable fields; the constructor rejects a null dateTime, type or
 * unit.
 */
package app.drink.db;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TodayDrink implements Serializable {
    public final int amountWater;

    public final int drinkId;

    public final String dateTime;

    public final String unit;

    public final String type;

    public final int dailyTarget;

    /**
     * The arguments come in a different order from the fields: dateTime, drinkId, amountWater,
     * dailyTodayTarget, type, unit. dailyTodayTarget is stored as dailyTarget.
     */
    public TodayDrink(String dateTime, int drinkId, int amountWater, int dailyTodayTarget, String type, String unit) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.amountWater = amountWater;
        this.drinkId = drinkId;
        this.dateTime = dateTime;
        this.type = type;
        this.unit = unit;
        this.dailyTarget = dailyTodayTarget;
    }
}
