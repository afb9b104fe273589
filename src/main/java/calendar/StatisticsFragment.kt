/*
 * Shows water-intake statistics: a bar chart of completion percentages, plus circular progress for
 * each day of the current Monday-to-Sunday week and text averages. loadWeeklyEntries (one bar per
 * day of the shown month) and loadMonthlyEntries (one bar per month of the shown year) both refill
 * the shared entries list from DatabaseHelper. Both then call setupChart, which wraps that list in
 * a new styled BarDataSet. updateStatistics ignores calendar and works from the current date.
 * initViews and onResume run it before drawing the daily chart, and initData routes the tab, arrow
 * and add-drink taps to CalendarClickHandler by codes 0 to 4.
 */
package calendar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewHelpers
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.model.GradientColor
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.utils.custom.CircleProgressDate
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper
import com.github.mikephil.charting.charts.BarChart
import app.ads.AdsHelper
import app.drinkwater.db.DrinkWaterModel
import app.schedule.BarcodeWriter
import app.ui2.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs
import prefs.PrefsHelper
import app.databinding.StatisticsBinding
import locale.AppLocale

class StatisticsFragment : BaseFragment<StatisticsBinding>(){
    /** Month tab (true) or year tab (false): CalendarClickHandler's tabs and arrows set it. */
    @JvmField var isMonthView = true
    /** The same flag under the name onResume (back on the month tab) and DeferredAction 19 use. */
    var shouldRefresh: Boolean
        get() = isMonthView
        set(value) { isMonthView = value }
    /**
     * The month whose days loadWeeklyEntries charts and whose year loadMonthlyEntries charts; the
     * header text is built from it too, and loadMonthlyEntries moves only a clone of it.
     */
    @JvmField
    var calendar: Calendar = Calendar.getInstance()
    override fun initViews() {
        chart= binding.lineChart
        binding.tvMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
        BarcodeWriter.setMonthYearText(binding.tvMonthYear, calendar,requireContext())
        updateStatistics()
        loadWeeklyEntries()
        // The same value updateStatistics already wrote: a weeklyTotal of 10500 gives 10500 / 7 =
        // 1500 per day.
        binding.tvWeeklyAverage.text = if (weeklyDayCount > 0)getString(R.string._weekly_average_day, weeklyTotal / daysPerWeek) else getString(R.string._weekly_average_day, 0)
        binding.tvMonthlyAverage.text = getString(R.string._monthly_average, 0)
        binding.tvAverageComplete.text = getString(R.string._average_completion, 0)
        binding.tvDrinkFrequency.text = getString(R.string._average_completion, 0)


        nativeAdManager= AdsHelper.loadNativeAd(requireActivity(),viewLifecycleOwner,binding.frAds,"native_tracking",R.layout.shimmer_native_btn_top,R.layout.layout_native_btn_top,R.layout.ads_native_meta_large)
    }
    /**
     * The inflater parameter is not used; the fragment's own layoutInflater inflates the layout
     * with no parent, and every view the binding needs is looked up before it is built.
     */
    override fun inflateBinding(inflater: LayoutInflater): StatisticsBinding {
        val root = layoutInflater.inflate(R.layout.fragment_statistics, null, false)

        // Fails on the first required view the layout does not contain
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val frAds = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fr_ads) ?: missingView(R.id.fr_ads)
        val ivNext = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_next) ?: missingView(R.id.iv_next)
        val ivPrevious = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_previous) ?: missingView(R.id.iv_previous)
        val lineChart = ViewBindings.findChildViewById<BarChart>(root, R.id.line_chart) ?: missingView(R.id.line_chart)
        // These three views are only checked for presence; the binding does not receive them.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.linearLayout) ?: missingView(R.id.linearLayout)
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rl_ads) ?: missingView(R.id.rl_ads)
        ViewBindings.findChildViewById<TextView>(root, R.id.textView3) ?: missingView(R.id.textView3)
        val tvAddDrink = ViewBindings.findChildViewById<TextView>(root, R.id.tv_add_drink) ?: missingView(R.id.tv_add_drink)
        val tvAverageComplete = ViewBindings.findChildViewById<TextView>(root, R.id.tv_average_complete) ?: missingView(R.id.tv_average_complete)
        val tvDrinkFrequency = ViewBindings.findChildViewById<TextView>(root, R.id.tv_drink_frequency) ?: missingView(R.id.tv_drink_frequency)
        val tvFr = ViewBindings.findChildViewById<CircleProgressDate>(root, R.id.tv_fr) ?: missingView(R.id.tv_fr)
        val tvMo = ViewBindings.findChildViewById<CircleProgressDate>(root, R.id.tv_mo) ?: missingView(R.id.tv_mo)
        val tvMonth = ViewBindings.findChildViewById<TextView>(root, R.id.tv_month) ?: missingView(R.id.tv_month)
        val tvMonthYear = ViewBindings.findChildViewById<TextView>(root, R.id.tv_month_year) ?: missingView(R.id.tv_month_year)
        val tvMonthlyAverage = ViewBindings.findChildViewById<TextView>(root, R.id.tv_monthly_aveage) ?: missingView(R.id.tv_monthly_aveage)
        val tvSa = ViewBindings.findChildViewById<CircleProgressDate>(root, R.id.tv_sa) ?: missingView(R.id.tv_sa)
        val tvSu = ViewBindings.findChildViewById<CircleProgressDate>(root, R.id.tv_su) ?: missingView(R.id.tv_su)
        val tvTh = ViewBindings.findChildViewById<CircleProgressDate>(root, R.id.tv_th) ?: missingView(R.id.tv_th)
        val tvTu = ViewBindings.findChildViewById<CircleProgressDate>(root, R.id.tv_tu) ?: missingView(R.id.tv_tu)
        val tvWe = ViewBindings.findChildViewById<CircleProgressDate>(root, R.id.tv_we) ?: missingView(R.id.tv_we)
        val tvWeeklyAverage = ViewBindings.findChildViewById<TextView>(root, R.id.tv_weekly_average) ?: missingView(R.id.tv_weekly_average)
        val tvYear = ViewBindings.findChildViewById<TextView>(root, R.id.tv_year) ?: missingView(R.id.tv_year)

        // The arguments are positional, so their order has to follow StatisticsBinding's
        // constructor; the cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return StatisticsBinding(
            root as ConstraintLayout,
            frAds,
            ivNext,
            ivPrevious,
            lineChart,
            tvAddDrink,
            tvAverageComplete,
            tvDrinkFrequency,
            tvFr,
            tvMo,
            tvMonth,
            tvMonthYear,
            tvMonthlyAverage,
            tvSa,
            tvSu,
            tvTh,
            tvTu,
            tvWe,
            tvWeeklyAverage,
            tvYear
        )
    }

    /**
     * One handler class serves all five views; the integer tells CalendarClickHandler which action
     * to take.
     */
    override fun initData() {
        ViewHelpers.setOnClick(binding.tvMonth, CalendarClickHandler(this, 0))
        ViewHelpers.setOnClick(binding.tvYear, CalendarClickHandler(this, 1))
        ViewHelpers.setOnClick(binding.ivPrevious, CalendarClickHandler(this, 2))
        ViewHelpers.setOnClick(binding.ivNext, CalendarClickHandler(this, 3))
        ViewHelpers.setOnClick(
            binding.tvAddDrink,
            CalendarClickHandler(this, 4)
        )
    }

    /**
     * Taken from binding.lineChart in initViews; it is nullable, so every chart call in setupChart
     * is guarded.
     */
    @JvmField
    var chart: BarChart? = null
    /**
     * Replaced with a new data set on each setupChart call.
     */
    var barDataSet: BarDataSet? = null
    var barData: BarData? = null

    /**
     * Water summed over the current week's days that have data, and the count of those days;
     * updateStatistics resets both to 0 before summing.
     */
    var weeklyTotal = 0
    var weeklyDayCount = 0
    @JvmField
    var nativeAdManager: NativeManager? = null

    /**
     * Shared by both loaders and setupChart: each loader clears and refills it, and setupChart
     * hands this same list object to the data set.
     */
    val entries = ArrayList<BarEntry>()
    /**
     * Weekly averages divide by this, not by the number of days with data: 10500 over three
     * recorded days still gives 1500.
     */
    val daysPerWeek = 7

    /**
     * Builds one bar per day of calendar's month: x is the day number and y the percentage of that
     * day's target, with 0 for days without a record.
     */
    fun loadWeeklyEntries() {
        // When DatabaseHelper.getAllDays() is null, the old entries stay as they are, but the chart
        // is still cleared and redrawn.
        if (DatabaseHelper.getAllDays() != null) {
            entries.clear()
            val days = BarcodeWriter.getDaysOfMonth(calendar)
            for (day in days) {
                val record = DatabaseHelper.getDay(day)
                if (record != null) {
                    // The record's date is cut at the first space, so a time part is dropped;
                    // "...-07 08:30:00" gives "07" and x = 7.
                    val xKey = record.date.split(" ")[0].split("-")[2].toFloat()
                    // Int division happens before toFloat, so 1999 of 2000 gives 99, not 99.95; a
                    // dailyTarget of 0 makes the Int division throw ArithmeticException.
                    val percent = (record.totalWater * 100 / record.dailyTarget).toFloat()
                    entries.add(BarEntry(xKey, percent))
                } else {
                    // Days with no record still get a zero bar, so every day of the month keeps
                    // its x position.
                    val xKey = day.split("-")[2].toFloat()
                    entries.add(BarEntry(xKey, 0f))
                }
            }
        }

        chart?.clear()
        setupChart(chart)
    }

    /**
     * Builds one bar per month of calendar's year, each the month's total water as a percentage of
     * days-in-month times the daily goal; when getAllDays() is null it returns before clearing,
     * leaving both entries and chart as they were.
     */
    fun loadMonthlyEntries() {
        val allRecords = DatabaseHelper.getAllDays() ?: return
        // A copy: the shown month stays where the user left it
        val calendar = this.calendar.clone() as Calendar

        entries.clear()
        val year = calendar.get(Calendar.YEAR)

        val monthFormat =
            SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val months = ArrayList<String>()

        // This loop moves the local copy of the calendar through the twelve months.
        for (i in 0..11) {
            // Setting the day to 1 before calendar.time is read keeps a late day such as 31 from
            // rolling February over into March.
            calendar.set(Calendar.MONTH, i)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val monthString = monthFormat.format(calendar.time)
            months.add(monthString)
        }

        for (month in months) {
            // Moves the clone to the first day of this month so getDaysOfMonth returns this
            // month's days.
            calendar.time = monthFormat.parse(month)!!

            val sharedPref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            // A goal that was never stored counts as 1.
            val goal = sharedPref.getInt("daily_goal", 1)
            val dayList = BarcodeWriter.getDaysOfMonth(calendar)
            val target = dayList.size * goal

            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd", AppLocale.getLocale(requireContext()))
            // This local monthFormat shadows the outer one for the rest of the loop body.
            val monthFormat =
                SimpleDateFormat("yyyy-MM", AppLocale.getLocale(requireContext()))

            val filtered = ArrayList<DrinkWaterModel>()

            // Every record is checked once per month, so all records are scanned twelve times.
            // SimpleDateFormat.parse(String) ignores text after the date, so a date with a
            // trailing time still matches. Records whose date does not parse are skipped by the
            // empty catch.
            for (record in allRecords) {
                try {
                    val parsedDate = dateFormat.parse(record.date) ?: continue
                    val formattedMonth = monthFormat.format(parsedDate)
                    if (formattedMonth == month) {
                        filtered.add(record)
                    }
                } catch (_: Exception) {
                }
            }

            var totalWater = 0
            for (r in filtered) {
                totalWater += r.totalWater
            }

            // target is 0 only when the stored goal is 0 or the month has no days; such a month
            // gets a zero bar instead of a division by zero.
            if (target != 0) {
                // The y value is the month's percentage: 31000 ml of 62000 gives 50. The x value
                // is the month number, 1 to 12.
                val percent = (totalWater * 100 / target).toFloat()
                // x is the month number from the "yyyy-MM" key: "-03" gives 3.
                entries.add(BarEntry(month.split("-")[1].toFloat(), percent))
            } else {
                entries.add(BarEntry(month.split("-")[1].toFloat(), 0F))
            }
        }
        chart?.clear()
        setupChart(chart)
    }

    /**
     * Builds a new data set from entries, styles it and the chart, and sets the data. The
     * parameter shadows the chart field, but both callers pass this.chart, so both refer to one
     * chart.
     */
    fun setupChart(chart: BarChart?) {
        val entries = this.entries

        // Bar data set with its default styling
        val dataSet = BarDataSet()
        dataSet.colors = null
        dataSet.gradientColor = null
        dataSet.valueColors = null
        dataSet.label = "DataSet"
        dataSet.axisDependency = 1
        dataSet.highlightEnabled = true
        dataSet.form = 3
        dataSet.formSize = Float.NaN
        dataSet.formLineWidth = Float.NaN
        dataSet.drawValues = true
        dataSet.drawIcons = true
        dataSet.iconsOffset = MPPointF(0)
        dataSet.valueTextSize = 17.0f
        dataSet.visible = true
        dataSet.colors = ArrayList()
        dataSet.valueColors = ArrayList()
        dataSet.colors.add(Color.rgb(140, 234, 255))
        dataSet.valueColors.add(Color.BLACK)
        dataSet.label = ""
        // The bounds start at opposite extremes, so the first counted entry replaces both; with no
        // entries they keep these values.
        dataSet.yMax = -Float.MAX_VALUE
        dataSet.yMin = Float.MAX_VALUE
        dataSet.xMax = -Float.MAX_VALUE
        dataSet.xMin = Float.MAX_VALUE
        dataSet.entries = entries
        if (entries == null) {
            dataSet.entries = ArrayList()
        }

        // Value and position ranges of the entries
        val values = dataSet.entries
        if (values != null && !values.isEmpty()) {
            dataSet.yMax = -Float.MAX_VALUE
            dataSet.yMin = Float.MAX_VALUE
            dataSet.xMax = -Float.MAX_VALUE
            dataSet.xMin = Float.MAX_VALUE
            // Null entries and NaN y values are skipped: y values 0, 75 and 120 give yMin 0 and
            // yMax 120.
            for (entry in values) {
                if (entry != null && !entry.y.isNaN()) {
                    val y = entry.y
                    if (y < dataSet.yMin) {
                        dataSet.yMin = y
                    }
                    if (y > dataSet.yMax) {
                        dataSet.yMax = y
                    }
                    val x = entry.x
                    if (x < dataSet.xMin) {
                        dataSet.xMin = x
                    }
                    if (x > dataSet.xMax) {
                        dataSet.xMax = x
                    }
                }
            }
        }
        dataSet.highLightColor = Color.rgb(255, 187, 115)
        dataSet.stackSize = 1
        dataSet.barShadowColor = Color.rgb(215, 215, 215)
        dataSet.barBorderColor = Color.BLACK
        dataSet.highLightAlpha = 120
        dataSet.stackLabels = arrayOf("Stack")
        // This later assignment wins, so the highlight color ends up black.
        dataSet.highLightColor = Color.rgb(0, 0, 0)

        this.barDataSet = dataSet
        chart?.clear()

        // Bars get a gradient from app_color to color_0AB1FF on top of the plain color set below.
        val gradientTarget = this.barDataSet
        if (gradientTarget != null) {
            val startColor = getResources().getColor(R.color.app_color)
            val endColor = getResources().getColor(R.color.color_0AB1FF)

            val gradientFill = GradientColor()
            gradientFill.startColor = startColor
            gradientFill.endColor = endColor

            gradientTarget.gradientColor = gradientFill
        }

        val styledSet = this.barDataSet
        // Numbers above the bars are turned off, so the value color and text size below take no
        // visible effect while this holds.
        styledSet?.drawValues = false
        if (styledSet != null) {
            val barColor = ColorTemplate.MATERIAL_COLORS[0]
            // This replaces the light-blue color added above with the single color
            // ColorTemplate.MATERIAL_COLORS[0].
            if (styledSet.colors == null) {
                styledSet.colors = ArrayList()
            }
            styledSet.colors.clear()
            styledSet.colors.add(barColor)
        }

        // configure value text color
        val valueColorSet = this.barDataSet
        // Leaves exactly one value color, black.
        if (valueColorSet != null) {
            valueColorSet.valueColors.clear()
            valueColorSet.valueColors.add(Color.BLACK)
        }

        // The text size goes through Utils.convertDpToPixel rather than using 12f as it stands.
        barDataSet?.valueTextSize = Utils.convertDpToPixel(12f)
        barDataSet?.valueTextSize = Utils.convertDpToPixel(12f)

        this.chart?.setData(BarData(this.barDataSet))

// Thiết lập XAxis
        if (chart != null) {
            // Granularity 1 keeps labels on whole day or month numbers, and the 0.5 spacing leaves
            // half a slot beside the first and last bar.
            val xAxis = chart.getXAxis()
            if (xAxis != null) {
                xAxis.mPosition = 2
                xAxis.mDrawAxisLine = true
                xAxis.mDrawGridLines = false
                xAxis.mGranularity = 1f
                xAxis.mGranularityEnabled = true
                xAxis.mLabelCount = 25
                xAxis.mSpaceMin = 0.5f
                xAxis.mSpaceMax = 0.5f
                xAxis.mCenterAxisLabels = false
                xAxis.mDrawLabels = true
            }
        }

        if (chart != null) {
            // The minimum is pinned at 0 so a 0% bar sits on the baseline even when every value is
            // 0.
            val leftAxis = chart.getAxisLeft()
            if (leftAxis != null) {
                leftAxis.mDrawLabels = true
                leftAxis.mDrawAxisLine = true
                leftAxis.mDrawGridLines = true
                leftAxis.mCustomAxisMin = true
                leftAxis.mAxisMinimum = 0f
                // This is recomputed after mAxisMinimum is set to 0, so it equals abs(mAxisMaximum).
                // For example, mAxisMaximum = 120 gives mAxisRange = 120.
                leftAxis.mAxisRange = abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum)
            }
        }

        val rightAxis = chart?.getAxisRight()
        if (rightAxis != null) {
            // Only the left axis shows values.
            rightAxis.mEnabled = false
        }

        if (chart != null) {
            chart.setPinchZoom(false)
        }

        if (chart != null) {
            // Dragging stays on while pinch and scale are off, so the user scrolls through bars
            // without changing their size.
            chart.setDragEnabled(true)
        }

        if (chart != null) {
            chart.setScaleEnabled(false)
        }

        val legend = chart?.getLegend()
        if (legend != null) {
            legend.mEnabled = false
        }

        if (chart != null) {
            chart.setGridBackgroundColor(getResources().getColor(android.R.color.white))
        }

        if (chart != null) {
            chart.setDrawGridBackground(false)
        }

        // A second BarData over the same data set; this is the object the chart keeps.
        barData = BarData(this.barDataSet)
        if (chart != null) {
            chart.getDescription().mEnabled = false // Ẩn mô tả
            // This replaces the chart's earlier BarData with barData, so the bar setting on the
            // next line must come after it to reach the object the chart now holds.
            this.chart?.setData(barData)
            // Half of the 1-unit spacing between x values, so neighbouring bars leave equal gaps.
            chart.getBarData().barWidth = 0.5f
            chart.setDrawGridBackground(true) // Vẽ nền cho biểu đồ


            chart.setBorderWidth(40f)
            // With at most 12 x units visible, a 31-day month shows about 12 days at a time and
            // the rest are reached by dragging; the 12 months of a year fit on screen.
            chart.setVisibleXRangeMaximum(12f)
            chart.invalidate() // Refresh biểu đồ
        }

    }


    /**
     * Recomputes the week circles and the four text figures from the current date, never from
     * calendar, reading each day's record and drink events from DatabaseHelper.
     */
    fun updateStatistics() {
        weeklyTotal = 0
        weeklyDayCount = 0


        val today = Calendar.getInstance()
        // With Monday as first day of week, setting DAY_OF_WEEK to MONDAY stays inside a
        // Monday-start week: on a Sunday it goes back six days rather than forward one.
        today.firstDayOfWeek = Calendar.MONDAY


        // The span runs from this Monday to the Sunday six days later, both included.
        today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // Zeroing the time lets the clones compare by date alone in the loop below.
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)

        val monday = today.clone() as Calendar


        today.add(Calendar.DAY_OF_YEAR, 6)
        val sunday = today.clone() as Calendar


        val weekDays = ArrayList<Calendar>()
        val current = monday.clone() as Calendar
        // Kotlin == calls Calendar.equals here, so the loop collects Monday through Sunday, seven
        // calendars.
        while (current.before(sunday) || current == sunday) {
            weekDays.add(current.clone() as Calendar)
            current.add(Calendar.DAY_OF_YEAR, 1)
        }


        var totalDrinkEvents = 0
        var weekPercent = 0
        var daysWithData = 0

        for (date in weekDays) {
            val language = PrefsHelper.getString(
                requireContext(), "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", ""
            )

            // The saved language becomes the default locale before each date key is formatted.
            AppLocale.currentLocale = Locale(language)
            Locale.setDefault(AppLocale.currentLocale)
            val locale = AppLocale.currentLocale


            val dateKey = SimpleDateFormat(
                "yyyy-MM-dd",
                locale
            ).format(date.time)

            val record = DatabaseHelper.getDay(dateKey)
            val drinkEvents = DatabaseHelper.getDrinksByDate(dateKey)

            var totalWater = 0
            var percentage = 0

            // A day counts only when it has a record and its drink list is null or non-empty; a
            // record with an empty list counts as no data and shows 0%.
            if (record != null && (drinkEvents == null || drinkEvents.size != 0)) {
                totalWater = record.totalWater
                val sharedPref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                val editor = sharedPref.edit()
                // Int percentage of the stored goal (1 if none is stored): 1500 of 2000 gives 75.
                percentage = totalWater * 100 / sharedPref.getInt("daily_goal", 1)
                weeklyTotal += totalWater
                weekPercent += percentage
                weeklyDayCount++
                daysWithData++

                // Drink events are looked up by the record's date at midnight
                val recordDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(record.date)
                val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val recordCalendar = Calendar.getInstance()
                recordCalendar.time = recordDate
                val dateTimeKey = dateTimeFormat.format(recordCalendar.time)
                val dayEvents = DatabaseHelper.getDrinksByDate(dateTimeKey)
                // Counts the events found by the plain date key dateKey.
                totalDrinkEvents += drinkEvents?.size ?: 0
            }


            // Each day goes to the circle for its weekday, with 0 for days that had no data.
            when (date.get(Calendar.DAY_OF_WEEK)) {
                Calendar.SUNDAY -> binding.tvSu.setProgressDate(percentage, date)
                Calendar.MONDAY -> binding.tvMo.setProgressDate(percentage, date)
                Calendar.TUESDAY -> binding.tvTu.setProgressDate(percentage, date)
                Calendar.WEDNESDAY -> binding.tvWe.setProgressDate(percentage, date)
                Calendar.THURSDAY -> binding.tvTh.setProgressDate(percentage, date)
                Calendar.FRIDAY -> binding.tvFr.setProgressDate(percentage, date)
                Calendar.SATURDAY -> binding.tvSa.setProgressDate(percentage, date)
            }
        }


        binding.tvWeeklyAverage.text = if (weeklyDayCount > 0) {
            getString(R.string._weekly_average_day, weeklyTotal / daysPerWeek)
        } else {
            getString(R.string._weekly_average_day, 0)
        }

        binding.tvMonthlyAverage.text = getString(R.string._monthly_average, 0)
        binding.tvAverageComplete.text = getString(R.string._average_completion, 0)
        binding.tvDrinkFrequency.text = getString(R.string._average_completion, 0)
        // This month's total over its days, as the week figures are this week's, and the week's
        // completion over its seven days (the weekly average divides by seven too)
        val monthDays = BarcodeWriter.getDaysOfMonth(Calendar.getInstance())
        val monthTotal = monthDays.sumOf { DatabaseHelper.getDay(it)?.totalWater ?: 0 }
        // The current month's total over all its days: 31000 over 31 days gives 1000.
        binding.tvMonthlyAverage.text = getString(R.string._monthly_average, monthTotal / monthDays.size)
        // Summed day percentages over seven days: 75 and 100 give 175 / 7 = 25.
        binding.tvAverageComplete.text = getString(R.string._average_completion, weekPercent / daysPerWeek)

        // Drink frequency, unlike the averages above, divides by days with data: 12 events over 3
        // days gives 4.
        if (daysWithData != 0){
            binding.tvDrinkFrequency.text = getString(R.string._drink_frequency, totalDrinkEvents / daysWithData)

        }else binding.tvDrinkFrequency.text = getString(R.string._drink_frequency, 0)

    }


    /**
     * Each return to the screen sets month mode, styles the month tab as selected and the year tab
     * as plain, and redraws the daily chart for calendar's month.
     */
    override fun onResume() {
        super.onResume()
        shouldRefresh = true

        updateStatistics()
        BarcodeWriter.setMonthYearText(binding.tvMonthYear,calendar,requireContext())
        binding.tvMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
        binding.tvMonth.setBackgroundResource(R.drawable.bg_white_r32_str)

        binding.tvYear.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_8E8E93))
        binding.tvYear.setBackgroundResource(R.color.transparent)
        loadWeeklyEntries()

    }
}
