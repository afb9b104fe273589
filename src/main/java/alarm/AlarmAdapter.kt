/*
 * Shows a list of alarms as RecyclerView rows, each with its time, its chosen weekdays and an
 * on/off switch. onCreateViewHolder inflates item_alarm and builds ItemAlarmBinding from the child
 * views it finds. onBindViewHolder takes the alarm at the given position from the shared alarms
 * list, fills in the row, and connects the row, the switch and the more icon to the three
 * callbacks the caller supplied. Weekday names use the language saved in preferences, and binding
 * a row that has days also changes AppLocale.locale and the JVM default locale.
 */
package alarm

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewHelpers
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.brivodex.waterreminder.watertracker.R
import databinding.ItemAlarmBinding
import locale.AppLocale
import model.AlarmItem
import prefs.PrefsHelper
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * alarms is held by reference and read again on every bind, so the caller's later edits show up
 * once rows are rebound; callback fires on a tap anywhere on the row and carries no alarm, while
 * toggleCallback and menuCallback receive the bound AlarmItem.
 */
class AlarmAdapter(
    val context: Context,
    val alarms: MutableList<AlarmItem>,
    @JvmField val callback: () -> Unit,
    @JvmField val toggleCallback: (AlarmItem) -> Unit,
    @JvmField val menuCallback: (AlarmItem, View) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count follows the size of alarms at the moment RecyclerView asks, so any change to that
     * list must be followed by an adapter notify call for the rows to match.
     */
    override fun getItemCount(): Int {
        return alarms.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below assumes each holder came from onCreateViewHolder, which returns only
        // AlarmViewHolder.
        val model = alarms[position]
        (holder as AlarmViewHolder).binding.apply {

            // Clears the day label a recycled row may still hold before it is rebuilt below.
            tvDay.text = ""
            // Only the minute is zero-padded: hour 7, minute 5 gives "7:05", and hour 14, minute
            // 30 gives "14:30".
            if (model.minute< 10) {
                tvTime.text = "${model.hour}:0${model.minute}"
            }else{
                tvTime.text = "${model.hour}:${model.minute}"
            }

            // The handlers capture this position's model, so each bind replaces the ones a
            // recycled row had for an earlier alarm.
            ViewHelpers.setOnClick(root) {
                callback()
            }

            // Set from the model on every bind so a recycled row does not keep the previous
            // alarm's switch state.
            swSelectAlarm.isChecked = model.enabled

            // The switch toggles the alarm (toggleCallback); the more icon opens the edit/delete
            // menu anchored on itself (menuCallback), as AlarmRowAction hands them on.
            ViewHelpers.setOnClick(swSelectAlarm) {
                toggleCallback(model)
            }
            ViewHelpers.setOnClick(ivMore) {
                menuCallback(model, ivMore)
            }

            // Each character of days is read as one day digit, so it must contain only digits or
            // toInt throws; in an English locale "026" gives "Mon,", "Wed,", "Sun,", which join to
            // "Mon,Wed,Sun," and then lose the final comma.
            val daysWeek = model.days.toString()

            // An empty day string means no days were picked, and the row shows R.string.none.
            when(daysWeek == ""){
                true -> {
                    tvDay.text = context.resources.getString(R.string.none)
                    Log.d("aaaaaaaaaaaaa", "none")
                }
                false -> {
                    // Day digits 0..5 map to Monday..Saturday, 6 to Sunday (weekday index 1)
                    tvDay.text = daysWeek.map{it.toString().toInt()}.map {
                        when(it){
                            0 -> {
                                // Every digit reads KEY_LANGUAGE from the "data" preferences
                                // again, rebuilds the locale, and stores it both in
                                // AppLocale.locale and as the JVM default, which changes
                                // formatting for the rest of the process.
                                val key = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                                AppLocale.locale = Locale(key)
                                Locale.setDefault(AppLocale.locale)
                                // shortWeekdays is indexed by Calendar day constants, where 1 is
                                // Sunday and 7 is Saturday, so digit 0 uses index 2; every name
                                // gets a trailing comma that trimEnd removes from the last one.
                                DateFormatSymbols(
                                    AppLocale.locale
                                ).shortWeekdays[2] + ","
                            }
                            1 -> {
                                val key = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                                AppLocale.locale = Locale(key)
                                Locale.setDefault(AppLocale.locale)
                                DateFormatSymbols(
                                    AppLocale.locale
                                ).shortWeekdays[3] + ","
                            }
                            2 -> {
                                val key = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                                AppLocale.locale = Locale(key)
                                Locale.setDefault(AppLocale.locale)
                                DateFormatSymbols(
                                    AppLocale.locale
                                ).shortWeekdays[4] + ","
                            }
                            3 -> {
                                val key = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                                AppLocale.locale = Locale(key)
                                Locale.setDefault(AppLocale.locale)
                                DateFormatSymbols(
                                    AppLocale.locale
                                ).shortWeekdays[5] + ","
                            }
                            4 -> {
                                val key = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                                AppLocale.locale = Locale(key)
                                Locale.setDefault(AppLocale.locale)
                                DateFormatSymbols(
                                    AppLocale.locale
                                ).shortWeekdays[6] + ","
                            }
                            5 -> {
                                val key = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                                AppLocale.locale = Locale(key)
                                Locale.setDefault(AppLocale.locale)
                                DateFormatSymbols(
                                    AppLocale.locale
                                ).shortWeekdays[7] + ","
                            }
                            // Digit 6 wraps back to index 1, Sunday; a digit above 6 falls to the
                            // else branch and adds nothing to the label.
                            6 -> {
                                val key = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                                AppLocale.locale = Locale(key)
                                Locale.setDefault(AppLocale.locale)
                                DateFormatSymbols(
                                    AppLocale.locale
                                ).shortWeekdays[1] + ","
                            }
                            else -> ""
                        }
                    }.joinToString("").trimEnd(',')
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing parent gives the row its layout params, and attachToRoot is false because
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_alarm, parent, false)
        // Looks up each child view in turn; the last ID tried is reported if one is missing
        var missingId = R.id.iv_more
        val ivMore = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_more)
        if (ivMore != null) {
            missingId = R.id.sw_select_alarm
            val swSelectAlarm = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sw_select_alarm)
            if (swSelectAlarm != null) {
                missingId = R.id.tv_day
                val tvDay = ViewBindings.findChildViewById<TextView>(view, R.id.tv_day)
                if (tvDay != null) {
                    missingId = R.id.tv_time
                    val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time)
                    if (tvTime != null) {
                        missingId = R.id.view4
                        val view4 = ViewBindings.findChildViewById<View>(view, R.id.view4)
                        if (view4 != null) {
                            // The root view must be a ConstraintLayout; ItemAlarmBinding takes the
                            // root followed by the five children in this order.
                            val layout = view as ConstraintLayout
                            return AlarmViewHolder(ItemAlarmBinding(layout, ivMore, swSelectAlarm, tvDay, tvTime, view4))
                        }
                    }
                }
            }
        }
        // Names the first ID that was not found: if only tv_day is absent, missingId was last set
        // to tv_day after iv_more and sw_select_alarm were found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
