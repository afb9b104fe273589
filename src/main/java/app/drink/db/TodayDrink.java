package app.drink.db;

import ea.x_2;

import java.io.Serializable;

public final class TodayDrink implements Serializable {
    public final int amountWater;

    public final int drinkId;

    public final String dateTime;

    public final String unit;

    public final String type;

    public final int dailyTarget;

    /**
     * The argument order differs from the field order. Callers must pass dateTime, drinkId,
     * amountWater, dailyTodayTarget, type, unit; the four ints are easy to swap unnoticed.
     */
    public TodayDrink(String dateTime, int drinkId, int amountWater, int dailyTodayTarget, String type, String unit) {
        x_2.h(dateTime, "dateTime");
        x_2.h(type, "type");
        x_2.h(unit, "unit");
        this.amountWater = amountWater;
        this.drinkId = drinkId;
        this.dateTime = dateTime;
        this.type = type;
        this.unit = unit;
        this.dailyTarget = dailyTodayTarget;
    }
}
