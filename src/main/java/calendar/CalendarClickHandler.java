/*
 * Routes taps on the statistics screen to one action chosen by actionId. Every action works on
 * state kept in the shared StatisticsFragment: its calendar, its isMonthView flag, its chart, its
 * binding views and its optional native ad manager. The tabs switch the mode, restyle the month
 * and year labels and reload the data. The arrows shift the calendar by one month or one year,
 * reload, relabel and redraw, while the add-drink branch opens a dialog. The next arrow is greyed
 * (third_black) once the calendar reaches the current period and tinted app_color while it is
 * behind.
 */
package calendar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewHelpers;

import app.dialogs.EditTemplateDialog;
import app.functions.DeferredAction;
import app.schedule.BarcodeWriter;

import androidx.core.content.ContextCompat;

import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.R;

import kotlin.Unit;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the statistics screen: month/year tabs (0, 1),
 * previous/next arrows (2, 3) and the add-drink button (any other id).
 */
public final class CalendarClickHandler extends Lambda implements Function1 {
    /**
     * Chooses the switch branch in handleClick; it is final, so each tappable view needs its own
     * handler instance.
     */
    public final int actionId;
    /**
     * Holds every piece of state this handler reads or changes; the handler keeps nothing of its
     * own besides actionId.
     */
    public final StatisticsFragment fragment;

    public CalendarClickHandler(StatisticsFragment statisticsFragment, int actionId) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument that invoke receives.
        super(1);
        this.actionId = actionId;
        this.fragment = statisticsFragment;
    }

    /**
     * Month view loads weekly entries and year view loads monthly entries.
     */
    public final void handleClick() {
        switch (this.actionId) {
            case 0: {
                // Month tab: it logs the tap, then greys the next arrow, because the calendar is
                // reset to the current moment below and there is nothing later to move to.
                Context context = this.fragment.requireContext();
                ViewHelpers.logEvent(context, "month_click");
                this.fragment.getBinding().ivNext.setColorFilter(ContextCompat.getColor(this.fragment.requireContext(), R.color.third_black), PorterDuff.Mode.SRC_IN);
                NativeManager nativeManager = this.fragment.nativeAdManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                this.fragment.isMonthView = true;
                // Resetting to now means month view always reopens on the current month, wherever
                // the arrows had left the calendar.
                Calendar instance = Calendar.getInstance();
                this.fragment.calendar = instance;
                TextView textView = this.fragment.getBinding().tvMonthYear;
                // The label is written only after the calendar is replaced, so it shows the
                // current month rather than the one last browsed.
                BarcodeWriter.setMonthYearText(textView, this.fragment.calendar, this.fragment.requireContext());
                // Highlights the month tab with app_color text and the rounded white background
                // and clears the year tab; case 1 mirrors this with the roles swapped.
                this.fragment.getBinding().tvMonth.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.app_color));
                this.fragment.getBinding().tvMonth.setBackgroundResource(R.drawable.bg_white_r32_str);
                this.fragment.getBinding().tvYear.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.color_8E8E93));
                this.fragment.getBinding().tvYear.setBackgroundResource(R.color.transparent);
                this.fragment.loadWeeklyEntries();
                break;
            }
            case 1: {
                // Year tab: unlike the month tab it keeps the existing calendar, so the year shown
                // is whichever year the calendar was on, for example one reached with the back
                // arrow.
                Context context = this.fragment.requireContext();
                ViewHelpers.logEvent(context, "year_click");
                this.fragment.getBinding().ivNext.setColorFilter(ContextCompat.getColor(this.fragment.requireContext(), R.color.third_black), PorterDuff.Mode.SRC_IN);
                NativeManager nativeManager = this.fragment.nativeAdManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                this.fragment.isMonthView = false;
                TextView textView = this.fragment.getBinding().tvMonthYear;
                BarcodeWriter.setYearText(textView, this.fragment.calendar, this.fragment.requireContext());
                this.fragment.getBinding().tvYear.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.app_color));
                this.fragment.getBinding().tvYear.setBackgroundResource(R.drawable.bg_white_r32_str);
                this.fragment.getBinding().tvMonth.setTextColor(ContextCompat.getColor(this.fragment.requireContext(), R.color.color_8E8E93));
                this.fragment.getBinding().tvMonth.setBackgroundResource(R.color.transparent);
                this.fragment.loadMonthlyEntries();
                break;
            }
            case 2: {
                // Back arrow: it has no lower limit, so it always steps and always reloads the ad.
                NativeManager nativeManager = this.fragment.nativeAdManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                if (this.fragment.isMonthView) {
                    // Calendar.add carries across years, so month 0 of a year becomes month 11 of
                    // the year before.
                    this.fragment.calendar.add(Calendar.MONTH, -1);
                    this.fragment.loadWeeklyEntries();
                    TextView textView = this.fragment.getBinding().tvMonthYear;
                    BarcodeWriter.setMonthYearText(textView, this.fragment.calendar, this.fragment.requireContext());
                    // The chart may be null, so it is redrawn only when one is set.
                    View chart = this.fragment.chart;
                    if (chart != null) {
                        chart.invalidate();
                    }
                } else {
                    this.fragment.calendar.add(Calendar.YEAR, -1);
                    this.fragment.loadMonthlyEntries();
                    TextView textView = this.fragment.getBinding().tvMonthYear;
                    BarcodeWriter.setYearText(textView, this.fragment.calendar, this.fragment.requireContext());
                    View chart = this.fragment.chart;
                    if (chart != null) {
                        chart.invalidate();
                    }
                }
                // After any backward step the calendar is behind the current period, so the next
                // arrow is tinted app_color to show it can be used again.
                this.fragment.getBinding().ivNext.setColorFilter(ContextCompat.getColor(this.fragment.requireContext(), R.color.app_color), PorterDuff.Mode.SRC_IN);
                break;
            }
            case 3: {
                // Read once, so the guard and the greying check below compare against the same
                // moment.
                Calendar now = Calendar.getInstance();
                if (this.fragment.isMonthView) {
                    // Moving forward is allowed up to the current month, including from earlier years
                    if (this.fragment.calendar.get(Calendar.YEAR) < now.get(Calendar.YEAR)
                            || (this.fragment.calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && this.fragment.calendar.get(Calendar.MONTH) < now.get(Calendar.MONTH))) {
                        // Example with zero-based months: if now is month 3, a calendar at month 2
                        // of the same year passes the guard and moves to 3. A calendar at month 3
                        // fails it, and nothing happens, not even the ad reload. From month 11 of
                        // the year before, add moves it to month 0 of the current year.
                        this.fragment.calendar.add(Calendar.MONTH, 1);
                        this.fragment.loadWeeklyEntries();
                        TextView textView = this.fragment.getBinding().tvMonthYear;
                        BarcodeWriter.setMonthYearText(textView, this.fragment.calendar, this.fragment.requireContext());
                        View chart = this.fragment.chart;
                        if (chart != null) {
                            chart.invalidate();
                        }
                        // When the step lands on the current month and year the arrow is greyed,
                        // since the guard will now reject further taps.
                        if (this.fragment.calendar.get(Calendar.MONTH) == now.get(Calendar.MONTH) && this.fragment.calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                            this.fragment.getBinding().ivNext.setColorFilter(ContextCompat.getColor(this.fragment.requireContext(), R.color.third_black), PorterDuff.Mode.SRC_IN);
                        }
                        // Here the ad reloads only after a real step, whereas the other branches
                        // reload on every tap.
                        NativeManager nativeManager = this.fragment.nativeAdManager;
                        if (nativeManager != null) {
                            nativeManager.reloadAdNow();
                        }
                    }
                } else if (this.fragment.calendar.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
                    // Year view advances only while the calendar year is below the current year;
                    // one year behind advances once, and then the check below greys the arrow.
                    this.fragment.calendar.add(Calendar.YEAR, 1);
                    this.fragment.loadMonthlyEntries();
                    TextView textView = this.fragment.getBinding().tvMonthYear;
                    BarcodeWriter.setYearText(textView, this.fragment.calendar, this.fragment.requireContext());
                    View chart = this.fragment.chart;
                    if (chart != null) {
                        chart.invalidate();
                    }
                    // Does the same job as the month check: it greys the arrow once the current
                    // year is reached.
                    if (this.fragment.calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                        this.fragment.getBinding().ivNext.setColorFilter(ContextCompat.getColor(this.fragment.requireContext(), R.color.third_black), PorterDuff.Mode.SRC_IN);
                    }
                    NativeManager nativeManager = this.fragment.nativeAdManager;
                    if (nativeManager != null) {
                        nativeManager.reloadAdNow();
                    }
                }
                break;
            }
            default: {
                // Any other actionId logs the tap and opens EditTemplateDialog as a child dialog
                // of the fragment, with isStatistics set to true and isDrinkWater set to false.
                Context context = this.fragment.requireContext();
                ViewHelpers.logEvent(context, "add_drink_click");
                EditTemplateDialog editTemplateDialog = new EditTemplateDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isStatistics", true);
                bundle.putBoolean("isDrinkWater", false);
                // Arguments are attached before show so they are in place when the dialog is
                // created.
                editTemplateDialog.setArguments(bundle);
                editTemplateDialog.show(this.fragment.getChildFragmentManager(), "edit_temp_dialog2");
                // The dismiss callback is assigned after show; it is a DeferredAction bound to the
                // fragment and passed a fixed code.
                editTemplateDialog.onDismissCallback = new DeferredAction(this.fragment, 19);
                NativeManager nativeManager = this.fragment.nativeAdManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                }
                break;
            }
        }
    }

    /**
     * The argument is ignored; which action runs depends only on actionId.
     */
    @Override
    public final Object invoke(Object obj) {
        // Runs the click action and returns Unit.INSTANCE as the result.
        handleClick();
        return Unit.INSTANCE;
    }
}
