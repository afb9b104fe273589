/*
 * Builds one of two dialogs, chosen by constructor: a date picker from dialog_calendar, or a
 * custom cup-size entry from dialog_customize_cup. Each constructor binds its views by hand and
 * fails fast on a missing one. It then sizes the window full-width, centred and transparent, and
 * wires click listeners that are handed this dialog. Listeners reach state through the shared
 * binding and selectedDate fields. CalendarItemClickListener casts binding to
 * DialogCalendarBinding, so it only works with a dialog built by the date constructor.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.calendar.CalendarEvent
import app.databinding.DialogCalendarBinding
import app.databinding.CustomCupBinding
import locale.AppLocale
import prefs.PrefsHelper
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.utils.custom.customcalender.CalendarCustomView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarDialog : Dialog {
    /**
     * Holds a DialogCalendarBinding or a CustomCupBinding depending on the constructor used, and
     * every cast of it elsewhere must match that constructor.
     */
    val binding: ViewBinding
    /**
     * Star-projected so one field can hold either the Date callback or the String callback; it
     * cannot be invoked without a cast back to the right type.
     */
    val callback: Function1<*, Unit>
    /**
     * In date mode this is a Date, or null if the default failed to parse, and it is replaced when
     * a past or current day is tapped. In cup mode it is an empty string.
     */
    var selectedDate: Any? = null

    companion object {
        /**
         * Passed to the cancel button's listener; the choose-date button passes 1, so a single
         * listener class tells the two buttons apart.
         */
        const val CANCEL_INDEX = 0
    }

    /**
     * dateDefault must match "MMM dd, yyyy" (short month name, two-digit day, four-digit year) in
     * the locale set below, or selectedDate stays null.
     */
    constructor(context: Context,  dateDefault: String,callback: (Date)-> Unit) : super(context) {
        this.callback = callback
        // Bind the calendar layout; the first missing view aborts with its resource name
        val view = layoutInflater.inflate(R.layout.dialog_calendar, null, false)
        val calendarCustomView = ViewBindings.findChildViewById<CalendarCustomView>(view, R.id.calendar_custom_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.calendar_custom_view))
        val layoutCalender = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutCalender)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.layoutCalender))
        val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout3)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.linearLayout3))
        val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_cancel))
        val tvChooseDate = ViewBindings.findChildViewById<TextView>(view, R.id.tv_choose_date)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_choose_date))
        binding = DialogCalendarBinding(view as ConstraintLayout, calendarCustomView, layoutCalender, linearLayout3, tvCancel, tvChooseDate)

        // The stored KEY_LANGUAGE from the "data" preferences becomes both AppLocale.locale and
        // the JVM default locale. The parse below and any later default-locale formatting in the
        // process use it, even after the dialog is closed.
        AppLocale.locale = Locale(PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", ""))
        Locale.setDefault(AppLocale.locale)
        // Parse failures are printed and swallowed, so the calendar still opens, with a null date.
        selectedDate = try {
            SimpleDateFormat("MMM dd, yyyy", AppLocale.locale).parse(dateDefault)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        setContentView((binding as DialogCalendarBinding).root)
        // The default date goes to the calendar view inside a CalendarEvent. If parsing failed,
        // that event carries null.
        val records = CalendarEvent(selectedDate as Date?)
        // Grid taps go to CalendarItemClickListener, which holds this dialog so it can reach the
        // binding and overwrite selectedDate.
        val calendarBinding = binding as DialogCalendarBinding
        (calendarBinding.calendarView as CalendarCustomView).setRangesOfDate(records)
        (calendarBinding.calendarView as CalendarCustomView).grid.onItemClickListener = CalendarItemClickListener(this)

        // window can be null, so layout, gravity and the transparent background are applied only
        // when it exists, and after setContentView.
        val window = window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Cancel gets index 0 and choose-date gets index 1.
        calendarBinding.tvCancel.setOnClickListener(DatePickClickListener(this, CANCEL_INDEX))
        calendarBinding.tvChooseDate.setOnClickListener(DatePickClickListener(this, 1))
    }

    /**
     * Cup mode does not touch the locale and never parses a date.
     */
    constructor(context: Context, callback: ((String) -> Unit)) : super(context) {
        this.callback = callback
        // Bind the cup layout; the first missing view aborts with its resource name
        val view = layoutInflater.inflate(R.layout.dialog_customize_cup, null, false)
        val etCup = ViewBindings.findChildViewById<EditText>(view, R.id.et_cup)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.et_cup))
        val tvAdd = ViewBindings.findChildViewById<TextView>(view, R.id.tv_add)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_add))
        val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_cancel))
        val tvUnitCustom = ViewBindings.findChildViewById<TextView>(view, R.id.tv_unit_custom)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_unit_custom))
        val layout = view as ConstraintLayout
        binding = CustomCupBinding(layout, etCup, tvAdd, tvCancel, tvUnitCustom)
        // An empty string stands in for the date here, so any code that casts selectedDate to Date
        // must not run in this mode.
        selectedDate = ""
        setContentView(layout)
        val window = window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The unit label comes from "unit_capacity" in the "data" preferences and falls back to
        // "ml" when that key is absent.
        val sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        sharedPreferences.edit()
        val unit = sharedPreferences.getString("unit_capacity", "ml")
        tvUnitCustom.text = unit
        etCup.setText("")
        // Cancel here uses DialogButtonClickListener, which also gets the context, unlike the date
        // mode's DatePickClickListener.
        tvCancel.setOnClickListener(DialogButtonClickListener(CANCEL_INDEX, this, context))
        // The add listener receives the dialog, the context and the cup binding, so it can reach
        // etCup and the unit label.
        tvAdd.setOnClickListener(
            CustomCupClickListener(
                this,
                context,
                binding as CustomCupBinding
            )
        )
    }
}
