/*
 * Turns a text into a one-row barcode image and also holds static helpers for drink-water alarms
 * and date labels. encode checks the input, takes the quiet-zone width from the MARGIN hint or
 * getDefaultMargin, gets the bar pattern from the subclass's toBits and passes it to renderResult,
 * which scales it into a BitMatrix. The companion schedules alarms through AlarmManager, turns
 * stored weekday digit strings into Calendar days or short labels, and formats dates. Most of the
 * date and label helpers first set AppLocale.locale and the JVM default locale from the saved
 * "KEY_LANGUAGE" preference, so calling them changes global locale state.
 */
package app.schedule

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import app.adapter.TaggedDispatcher
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.dialog.alarm.DrinkWaterAlarmReceiver
import prefs.PrefsHelper
import model.AlarmItem
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.common.BitMatrix
import locale.AppLocale
import com.google.android.material.shape.ShapePath
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Base for one-dimensional barcode writers; also holds the alarm and date helpers.
 */
abstract class BarcodeWriter : Writer {

    /**
     * Returns at once; the HandleCodeTask is built with this writer and runs later on the main
     * thread, so the caller may be on any thread.
     */
    open fun postCount(dayOfMonth: Int) {
        Handler(Looper.getMainLooper()).post(HandleCodeTask(dayOfMonth, 0, this))
    }

    /**
     * Encode a barcode message into an image.
     *
     * @param contents      The contents string of the barcode.
     * @param format        The barcode format.
     * @param width         The desired width in pixels.
     * @param height        The desired height in pixels.
     * @param hints         The hints map to specify encoding options; only the margin is read.
     * @return a BitMatrix encoding the barcode.
     */
    override fun encode(
        contents: String,
        format: BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<EncodeHintType, *>?
    ): BitMatrix {
        // Empty contents are rejected before any hint parsing or encoding work is done.
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }

        // Zero is allowed for both sizes: renderResult widens the width to at least the bars plus
        // the margin and the height to at least 1.
        if (width < 0 || height < 0) {
            throw IllegalArgumentException("Negative size is not allowed. Input: ${width}x$height")
        }

        var quietZone = getDefaultMargin()
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.MARGIN)){
                // The hint value goes through toString().toInt(), so an Integer or a numeric
                // String both work; a non-numeric value throws NumberFormatException out of
                // encode.
                quietZone = hints[EncodeHintType.MARGIN].toString().toInt()
            }
        }

        // One array entry per module, true meaning a dark bar; its length sets the minimum output
        // width.
        val code = toBits(contents)
        return renderResult(code, quietZone, width, height)
    }

    /**
     * The margin counts once toward the total width; renderResult's centring then splits the spare
     * columns between the left and right sides.
     */
    open fun getDefaultMargin(): Int {
        return 10
    }


    /**
     * Like postCount, this only queues a HandleTypefaceTask on the main looper and does not wait
     * for it to run.
     */
    open fun postTypeface(dayOfWeek : Typeface?) {
        Handler(Looper.getMainLooper()).post(HandleTypefaceTask(1,this,dayOfWeek))
    }

    abstract fun toBits(contents: String): BooleanArray

    /**
     * This class never calls these abstract members; what they do is left entirely to subclasses.
     */
    abstract fun compareAndSetNode(target: AbstractFuture, expect: FutureListener?, update: FutureListener?): Boolean

    abstract fun compareAndSetValue(target: AbstractFuture, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiter(target: AbstractFuture, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    abstract fun buildPath(first: Float, second: Float, path: ShapePath)

    abstract fun loadById(context: Context, id: String, enabled: Boolean, target: LoadTarget, callback: LoadCallback)

    abstract fun load(context: Context, enabled: Boolean, target: LoadTarget, callback: LoadCallback)

    abstract fun handleCode(code: Int)

    abstract fun handleTypeface(typeface: Typeface?)

    abstract fun updateTypeface(typeface: Typeface?, flag: Boolean)

    abstract fun setNext(waiter: FutureWaiter, next: FutureWaiter?)

    abstract fun setThread(waiter: FutureWaiter, thread: Thread?)

    /**
     * Scales the bars to the output width and draws them centred as full-height stripes.
     */
    private fun renderResult(code: BooleanArray, defaultMargin: Int, width: Int, height: Int): BitMatrix {
        // Example: 67 modules, margin 10, width 200 gives fullWidth 77, outputWidth 200, multiple
        // 200/77 = 2 and leftPadding (200-134)/2 = 33.
        val inputWidth = code.size
        // Add quiet zone on both sides.
        val fullWidth = inputWidth + defaultMargin
        // If the requested width is smaller than the bars plus the margin, the barcode is not
        // shrunk; the matrix is widened instead, so every module keeps at least one column.
        val outputWidth = max(width, fullWidth)
        val outputHeight = max(1, height)
        // Integer division drops the remainder, so modules always have a whole pixel width and the
        // leftover columns become extra padding.
        val multiple = outputWidth / fullWidth
        // With width 0 and the same 67 modules, the output is 77 wide, multiple is 1 and
        // leftPadding is 5; when the spare is odd, the extra column goes to the right side.
        val leftPadding = (outputWidth - (inputWidth * multiple)) / 2
        val output = BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        var outputX = leftPadding
        while (inputX < inputWidth) {
            if (code[inputX]) {
                // Each dark module fills a stripe multiple columns wide over the full height;
                // light modules stay unset in the new matrix.
                output.setRegion(outputX, 0, multiple, outputHeight)
            }
            inputX += 1
            outputX += multiple
        }
        return output
    }

    companion object {
        /**
         * Writes alternating runs into [pixels], starting at [headStartDark] with [startColor]
         * and flipping the color after each run length in [withOutQuiet].
         *
         * @return the number of pixels written
         */
        @JvmStatic
        fun fillRuns(
            pixels: BooleanArray,
            headStartDark: Int,
            withOutQuiet: IntArray,
            startColor: Boolean
        ): Int {
            // Example: headStartDark 3, runs [2,1,3], startColor true sets indexes 3-4 true, 5
            // false and 6-8 true, and returns 6.
            var darkness = startColor
            var pixelsIndex = headStartDark
            withOutQuiet.asIterable().forEach{
                // pixels must hold headStartDark plus the sum of all runs, or Arrays.fill throws;
                // a negative run also makes it throw.
                Arrays.fill(pixels, pixelsIndex, pixelsIndex + it, darkness)
                pixelsIndex += it
                darkness = !darkness
            }
            return pixelsIndex - headStartDark
        }

        /**
         * Today's date as yyyy-MM-dd in the app's selected language.
         */
        @JvmStatic
        fun getTodayDate(context: Context):String{
            val date = Date()
            // Setting the JVM default here also changes later Locale.getDefault() users, such as
            // the formatter in getDaysOfMonth.
            AppLocale.locale = Locale(PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", ""))
            Locale.setDefault(AppLocale.locale)
            val format = SimpleDateFormat("yyyy-MM-dd",AppLocale.locale)
            return format.format(date)
        }

        @JvmStatic
        fun scheduleAlarm(context: Context?, alarmModel: AlarmItem) {
            // A null context throws here; the dispatcher's first and second values are cast to
            // Context and AlarmManager below, so other types throw ClassCastException.
            val smartScheduler = TaggedDispatcher(context!!)

            // Set up the alarm intent to be triggered
            val alarmIntent = Intent(context, DrinkWaterAlarmReceiver::class.java)

            // Alarm time of day
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, alarmModel.hour)
                set(Calendar.MINUTE, alarmModel.minute)
                set(Calendar.SECOND, 0)
            }

            // Weekdays the alarm repeats on
            val dayNumbers = parseWeekdays(alarmModel.days)

            // parseWeekdays drops unknown parts, so a days string with no valid 0..6 digit takes
            // the one-shot branch.
            if (dayNumbers.isNotEmpty()) {
                // Each repeat day gets its own PendingIntent and weekly alarm, so one AlarmItem
                // with three days registers three alarms.
                for (dayNumber in dayNumbers) {
                    val calendar = Calendar.getInstance().apply {
                        timeInMillis = calendar.timeInMillis
                        set(Calendar.DAY_OF_WEEK, dayNumber)
                        // DAY_OF_WEEK moves within the current calendar week, which may land in
                        // the past; for example, on a Wednesday a Monday alarm moves forward one
                        // week to the next Monday.
                        if (before(Calendar.getInstance())) {
                            add(Calendar.WEEK_OF_YEAR, 1)
                        }
                    }

                    // Schedule the alarm
                    // calculate requestCode based on the alarm time and day number
                    val requestCode =
                        (calendar[Calendar.HOUR_OF_DAY] * 10000 + calendar[Calendar.MINUTE] * 100 + dayNumber)

                    // The same Intent object is reused in every loop pass, and its REQUEST_CODE
                    // extra is overwritten each time before the PendingIntent is built.
                    alarmIntent.putExtra("REQUEST_CODE", requestCode)
                    // For 07:30 on Monday (Calendar.MONDAY = 2) the request code is 73002; hour
                    // and minute keep codes apart per time, and FLAG_UPDATE_CURRENT makes a repeat
                    // call with the same time and day reuse that slot.
                    val pendingIntent = PendingIntent.getBroadcast(
                        smartScheduler.first as Context,
                        requestCode, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )

                    // Below Android S the alarm is always set; from S on, without exact-alarm
                    // permission nothing is scheduled, and the caller is not told.
                    if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                                (smartScheduler.second as AlarmManager).canScheduleExactAlarms())
                    ) {
                        (smartScheduler.second as AlarmManager).setRepeating(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            AlarmManager.INTERVAL_DAY*7,
                            pendingIntent
                        )
                    }
                }
            } else {

                // A time already passed today moves to the same time tomorrow, so the one-shot
                // never fires in the past.
                if (calendar.before(Calendar.getInstance())) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }

                // calculate requestCode based on the alarm time and day number
                val requestCode =
                    (calendar[Calendar.HOUR_OF_DAY] * 10000 + calendar[Calendar.MINUTE] * 100 + 70)

                // Ending the code in 70 instead of a day number 1..7 keeps one-shot codes apart
                // from weekly ones at the same time, for example 73070 against 73002.
                alarmIntent.putExtra("REQUEST_CODE", requestCode)
                val pendingIntent = PendingIntent.getBroadcast(
                    smartScheduler.first as Context,
                    requestCode, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // setAndAllowWhileIdle fires once, even in idle mode; nothing here re-arms it
                // after it fires.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                            (smartScheduler.second as AlarmManager).canScheduleExactAlarms())
                ) {
                    (smartScheduler.second as AlarmManager).setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis, pendingIntent
                    )
                }
            }
        }


        @JvmStatic
        fun parseWeekdays(days: String): ArrayList<Int> {
            // One digit a day as the repeat dialog stores them, "0" Monday through "6" Sunday, the
            // digits formatDays reads too.
            val dayMap = mapOf(
                "0" to Calendar.MONDAY,
                "1" to Calendar.TUESDAY,
                "2" to Calendar.WEDNESDAY,
                "3" to Calendar.THURSDAY,
                "4" to Calendar.FRIDAY,
                "5" to Calendar.SATURDAY,
                "6" to Calendar.SUNDAY
            )

            // Example: "024" yields [MONDAY, WEDNESDAY, FRIDAY]; the order and any repeats of the
            // input are kept, and an empty string yields an empty list.
            val listDays = ArrayList<Int>()

            // Split the input string into its digits
            val dayParts = days.map { it.toString() }

            // We need to iterate through the `dayParts` array
            for (day in dayParts) {
                // Trim any whitespace before or after the day string
                val trimmedDay = day.trim()

                // Look up the day in the `dayMap` dictionary
                val dayCalendar = dayMap[trimmedDay]

                // Keep only known day numbers
                if (dayCalendar != null) {
                    // Characters outside "0".."6", such as commas, spaces or "7", are skipped
                    // without error.
                    listDays.add(dayCalendar)
                }
            }

            return listDays
        }


        @JvmStatic
        fun getShortWeekday(day: Int, context: Context?): String {
            // day is a Calendar day constant, 1 for SUNDAY to 7 for SATURDAY, used as the index
            // into shortWeekdays; numbers above that range throw.
            AppLocale.locale = Locale(PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", ""))
            Locale.setDefault(AppLocale.locale)
            val locale = AppLocale.locale
            val symbols = DateFormatSymbols(locale)
            return symbols.shortWeekdays[day]
        }

        @JvmStatic
        fun getDaysOfMonth(calendar: Calendar): ArrayList<String> {
            // This uses the default locale, so the digits it writes depend on whichever helper
            // last called Locale.setDefault.
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dates = ArrayList<String>()
            // Clones keep the caller's calendar unchanged and keep its time of day, so the
            // equality check can match the last day exactly.
            val startCalendar = calendar.clone() as Calendar
            startCalendar.set(Calendar.DAY_OF_MONTH, 1)
            val endCalendar = calendar.clone() as Calendar
            endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            var date = startCalendar
            // The loop includes the end day, so a 30-day month yields 30 strings from day 1 to day
            // 30.
            while (date.before(endCalendar) || date == endCalendar) {
                dates.add(formatter.format(date.time))
                date.add(Calendar.DATE, 1)
            }
            return dates
        }

        /** The repeat row's label: the same short day list as [formatDays]. */
        @JvmStatic
        fun getRepeatTitle(context: Context?, listDay: String): String = formatDays(context, listDay)

        @JvmStatic
        fun formatDays(context: Context?, listDay: String): String {
            var listDays = ""
            if (listDay == "") {
                // Only the empty case dereferences context here, so a null context throws only for
                // an empty list.
                return context!!.getString(R.string.none)
            } else {
                val days = listDay.toList()
                for(element in days){
                    // Each character must be a digit or parseInt throws NumberFormatException;
                    // digits 7 to 9 match no branch and are left out.
                    when (Integer.parseInt(element.toString())) {
                        0 -> {
                            // Stored digit 0 is Monday, which is index 2 in Calendar order, and 6
                            // wraps to index 1 for Sunday, matching parseWeekdays; "06" in English
                            // gives "Mon,Sun".
                            listDays += getShortWeekday(2, context) + ","
                        }
                        1 -> {
                            listDays += getShortWeekday(3, context) + ","
                        }
                        2 -> {
                            listDays += getShortWeekday(4, context) + ","
                        }
                        3 -> {
                            listDays += getShortWeekday(5, context) + ","
                        }
                        4 -> {
                            listDays += getShortWeekday(6, context) + ","
                        }
                        5 -> {
                            listDays += getShortWeekday(7, context) + ","
                        }
                        6 -> {
                            listDays += getShortWeekday(1, context) + ","
                        }
                    }
                }
            }
            // Each label adds a trailing comma, and only the final one is removed here.
            listDays = listDays.trimEnd(',')
            return listDays
        }

        @JvmStatic
        fun getDrinkTypeName(context: Context, type: String): String {
            // Matching is exact and case-sensitive, so "water" or any unknown type falls to the
            // else branch and gets no label.
            return when (type) {
                "Water" -> context.getString(R.string.water)
                "Coffee" -> context.getString(R.string.coffee)
                "Wine" -> context.getString(R.string.wine)
                "Beer" -> context.getString(R.string.beer)
                "Tea" -> context.getString(R.string.tea)
                "Soda" -> context.getString(R.string.soda)
                "Energy" -> context.getString(R.string.energy)
                "Smoothie" -> context.getString(R.string.smoothie)
                "Milk" -> context.getString(R.string.milk)
                "Soup" -> context.getString(R.string.soup)
                "Other" -> context.getString(R.string.other)
                else -> ""
            }
        }

        @JvmStatic
        fun setMonthYearText(monthText : TextView?, calendar: Calendar, context: Context?) {
            // The locale is changed before the TextView null check, so a null monthText still
            // changes the default locale before it throws.
            AppLocale.locale = Locale(PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", ""))
            Locale.setDefault(AppLocale.locale)
            val sdf = SimpleDateFormat("MMMM, yyyy",AppLocale.locale)
            monthText!!.text = sdf.format(calendar.time)
        }

        /**
         * Despite the parameter name, this writes only the four-digit year into the given
         * TextView.
         */
        @JvmStatic
        fun setYearText(monthText : TextView?, calendar: Calendar, context: Context?) {
            AppLocale.locale = Locale(PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", ""))
            Locale.setDefault(AppLocale.locale)
            val sdf = SimpleDateFormat("yyyy",AppLocale.locale)
            monthText!!.text = sdf.format(calendar.time)
        }
    }

}
