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
import androidx.lifecycle.r0_2
import androidx.core.content.ContextCompat
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.utils.custom.CircleProgressDate
import com.facebook.appevents.i_2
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
    @JvmField
    var calendar: Calendar = Calendar.getInstance()
    override fun initViews() {
        // Must be set before loadWeeklyEntries, because setupChart draws into this field and skips
        // every chart call while it is null.
        chart= binding.lineChart
        binding.tvMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
        BarcodeWriter.setMonthYearText(binding.tvMonthYear, calendar,requireContext())
        // Runs before the averages below are set, since it fills weeklyTotal and weeklyDayCount,
        // which the weekly-average text reads.
        updateStatistics()
        loadWeeklyEntries()
        // Divides by all seven days, not by days with data: 10500 ml over the week gives 10500 / 7
        // = 1500. The guard only keeps the text at 0 when no day had a record.
        binding.tvWeeklyAverage.text = if (weeklyDayCount > 0)getString(R.string._weekly_average_day, weeklyTotal / daysPerWeek) else getString(R.string._weekly_average_day, 0)
        binding.tvMonthlyAverage.text = getString(R.string._monthly_average, 0)
        binding.tvAverageComplete.text = getString(R.string._average_completion, 0)
        binding.tvDrinkFrequency.text = getString(R.string._average_completion, 0)


        nativeAdManager= AdsHelper.loadNativeAd(requireActivity(),viewLifecycleOwner,binding.frAds,"native_tracking",R.layout.shimmer_native_btn_top,R.layout.layout_native_btn_top,R.layout.ads_native_meta_large)
    }
    override fun inflateBinding(inflater: LayoutInflater): StatisticsBinding {
        // Inflated with no parent and not attached; the host attaches the root view.
        val root = layoutInflater.inflate(R.layout.fragment_statistics, null, false)

        // Fails on the first required view the layout does not contain
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val frAds = i_2.p(R.id.fr_ads, root) as FrameLayout? ?: missingView(R.id.fr_ads)
        val ivNext = i_2.p(R.id.iv_next, root) as ImageView? ?: missingView(R.id.iv_next)
        val ivPrevious = i_2.p(R.id.iv_previous, root) as ImageView? ?: missingView(R.id.iv_previous)
        val lineChart = i_2.p(R.id.line_chart, root) as BarChart? ?: missingView(R.id.line_chart)
        // These three views are only checked, not kept, so a layout without them fails here
        // instead of later.
        i_2.p(R.id.linearLayout, root) as LinearLayout? ?: missingView(R.id.linearLayout)
        i_2.p(R.id.rl_ads, root) as RelativeLayout? ?: missingView(R.id.rl_ads)
        i_2.p(R.id.textView3, root) as TextView? ?: missingView(R.id.textView3)
        val tvAddDrink = i_2.p(R.id.tv_add_drink, root) as TextView? ?: missingView(R.id.tv_add_drink)
        val tvAverageComplete = i_2.p(R.id.tv_average_complete, root) as TextView? ?: missingView(R.id.tv_average_complete)
        val tvDrinkFrequency = i_2.p(R.id.tv_drink_frequency, root) as TextView? ?: missingView(R.id.tv_drink_frequency)
        val tvFr = i_2.p(R.id.tv_fr, root) as CircleProgressDate? ?: missingView(R.id.tv_fr)
        val tvMo = i_2.p(R.id.tv_mo, root) as CircleProgressDate? ?: missingView(R.id.tv_mo)
        val tvMonth = i_2.p(R.id.tv_month, root) as TextView? ?: missingView(R.id.tv_month)
        val tvMonthYear = i_2.p(R.id.tv_month_year, root) as TextView? ?: missingView(R.id.tv_month_year)
        val tvMonthlyAverage = i_2.p(R.id.tv_monthly_aveage, root) as TextView? ?: missingView(R.id.tv_monthly_aveage)
        val tvSa = i_2.p(R.id.tv_sa, root) as CircleProgressDate? ?: missingView(R.id.tv_sa)
        val tvSu = i_2.p(R.id.tv_su, root) as CircleProgressDate? ?: missingView(R.id.tv_su)
        val tvTh = i_2.p(R.id.tv_th, root) as CircleProgressDate? ?: missingView(R.id.tv_th)
        val tvTu = i_2.p(R.id.tv_tu, root) as CircleProgressDate? ?: missingView(R.id.tv_tu)
        val tvWe = i_2.p(R.id.tv_we, root) as CircleProgressDate? ?: missingView(R.id.tv_we)
        val tvWeeklyAverage = i_2.p(R.id.tv_weekly_average, root) as TextView? ?: missingView(R.id.tv_weekly_average)
        val tvYear = i_2.p(R.id.tv_year, root) as TextView? ?: missingView(R.id.tv_year)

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

    override fun initData() {
        // Each view gets its own index, 0 to 4, on the same handler type.
        r0_2.G(binding.tvMonth, CalendarClickHandler(this, 0))
        r0_2.G(binding.tvYear, CalendarClickHandler(this, 1))
        r0_2.G(binding.ivPrevious, CalendarClickHandler(this, 2))
        r0_2.G(binding.ivNext, CalendarClickHandler(this, 3))
        r0_2.G(
            binding.tvAddDrink,
            CalendarClickHandler(this, 4)
        )
    }

    @JvmField
    var chart: BarChart? = null
    var barDataSet: y6.b_2? = null
    var barData: y6.a_2? = null

    var weeklyTotal = 0
    var weeklyDayCount = 0
    @JvmField
    var nativeAdManager: NativeManager? = null

    val entries = ArrayList<y6.c_2>()
    val daysPerWeek = 7

    fun loadWeeklyEntries() {
        // When i_2.r() is null, the old entries stay as they are, but the chart is still cleared
        // and redrawn.
        if (i_2.r() != null) {
            entries.clear()
            val days = BarcodeWriter.getDaysOfMonth(calendar)
            for (day in days) {
                val record = i_2.v(day)
                if (record != null) {
                    // The x value is the day-of-month field of the date, taken before any time
                    // part, so a date ending in "-07" gives 7f.
                    val xKey = record.date.split(" ")[0].split("-")[2].toFloat()
                    // Integer division happens before toFloat, so 1850 ml of a 2000 ml target
                    // gives 92f, not 92.5f.
                    val percent = (record.totalWater * 100 / record.dailyTarget).toFloat()
                    entries.add(y6.c_2(xKey, percent))
                } else {
                    val xKey = day.split("-")[2].toFloat()
                    entries.add(y6.c_2(xKey, 0f))
                }
            }
        }

        chart?.d()
        setupChart(chart)
    }

    fun loadMonthlyEntries() {
        val allRecords = i_2.r() ?: return
        // A copy: the shown month stays where the user left it
        val calendar = this.calendar.clone() as Calendar

        entries.clear()
        val year = calendar.get(Calendar.YEAR)

        val monthFormat =
            SimpleDateFormat("yyyy-MM", Locale.getDefault())
        val lastYearMonths = ArrayList<String>()

        // This loop moves the local copy of the calendar through the twelve months.
        for (i in 0..11) {
            calendar.set(Calendar.MONTH, i)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val monthString = monthFormat.format(calendar.time)
            lastYearMonths.add(monthString)
        }

        for (month in lastYearMonths) {
            calendar.time = monthFormat.parse(month)!!

            val sharedPref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            val goal = sharedPref.getInt("daily_goal", 1)
            val dayList = BarcodeWriter.getDaysOfMonth(calendar)
            // A 31-day month with a 2000 ml daily goal gives 31 * 2000 = 62000 ml.
            val target = dayList.size * goal

            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd", AppLocale.getLocale(requireContext()))
            val monthFormat =
                SimpleDateFormat("yyyy-MM", AppLocale.getLocale(requireContext()))

            val filtered = ArrayList<DrinkWaterModel>()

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

            if (target != 0) {
                // Despite its name, this is the y value, the month's percentage: 31000 ml of 62000
                // gives 50. The x value is the month number, 1 to 12.
                val xKey = (totalWater * 100 / target).toFloat()
                entries.add(y6.c_2(month.split("-")[1].toFloat(), xKey))
            } else {
                entries.add(y6.c_2(month.split("-")[1].toFloat(), 0F))
            }
        }
        chart?.d()
        setupChart(chart)
    }

    fun setupChart(chart: BarChart?) {
        val entries = this.entries

        // Bar data set with its default styling
        val dataSet = y6.b_2()
        dataSet.a = null
        dataSet.b = null
        dataSet.c = null
        dataSet.d = "DataSet"
        dataSet.e = 1
        dataSet.f = true
        dataSet.h = 3
        dataSet.i = Float.NaN
        dataSet.j = Float.NaN
        dataSet.k = true
        dataSet.l = true
        dataSet.m = g7.d_2(0)
        dataSet.n = 17.0f
        dataSet.o = true
        dataSet.a = ArrayList()
        dataSet.c = ArrayList()
        dataSet.a.add(Color.rgb(140, 234, 255))
        dataSet.c.add(Color.BLACK)
        dataSet.d = ""
        dataSet.q = -Float.MAX_VALUE
        dataSet.r = Float.MAX_VALUE
        dataSet.s = -Float.MAX_VALUE
        dataSet.t = Float.MAX_VALUE
        // The data set holds the fragment's own entries list, not a copy, so a later
        // entries.clear() also empties the data the chart is holding.
        dataSet.p = entries
        if (entries == null) {
            dataSet.p = ArrayList()
        }

        // Value and position ranges of the entries
        val values = dataSet.p
        // The scan starts from the extreme sentinels so the first entry replaces them. Entries
        // with a NaN y are left out, and an empty list keeps the sentinels.
        if (values != null && !values.isEmpty()) {
            dataSet.q = -Float.MAX_VALUE
            dataSet.r = Float.MAX_VALUE
            dataSet.s = -Float.MAX_VALUE
            dataSet.t = Float.MAX_VALUE
            for (value in values) {
                val entry = value as y6.c_2?
                if (entry != null && !entry.c.isNaN()) {
                    val y = entry.c
                    if (y < dataSet.r) {
                        dataSet.r = y
                    }
                    if (y > dataSet.q) {
                        dataSet.q = y
                    }
                    val x = entry.e
                    if (x < dataSet.t) {
                        dataSet.t = x
                    }
                    if (x > dataSet.s) {
                        dataSet.s = x
                    }
                }
            }
        }
        dataSet.u = Color.rgb(255, 187, 115)
        dataSet.v = 1
        dataSet.w = Color.rgb(215, 215, 215)
        dataSet.x = Color.BLACK
        dataSet.y = 120
        dataSet.z = arrayOf("Stack")
        dataSet.u = Color.rgb(0, 0, 0)

        this.barDataSet = dataSet
        chart?.d()

        val gradientTarget = this.barDataSet
        if (gradientTarget != null) {
            val endColor1 = getResources().getColor(R.color.app_color)
            val endColor2 = getResources().getColor(R.color.color_0AB1FF)

            val gradientFill = e7.a_2()
            gradientFill.a = endColor1
            gradientFill.b = endColor2

            // The gradient runs from app_color to color_0AB1FF.
            gradientTarget.b = gradientFill
        }

        val styledSet = this.barDataSet
        styledSet?.k = false
        if (styledSet != null) {
            val barColor = g7.a_2.a[0]
            // This replaces the light-blue color added above with the single color g7.a_2.a[0].
            if (styledSet.a == null) {
                styledSet.a = ArrayList()
            }
            styledSet.a.clear()
            styledSet.a.add(barColor)
        }

        // configure value text color
        val valueColorSet = this.barDataSet
        if (valueColorSet != null) {
            valueColorSet.c.clear()
            valueColorSet.c.add(Color.BLACK)
        }

        // The text size goes through g7.h_2.c rather than using 12f as it stands.
        barDataSet?.n = g7.h_2.c(12f)
        barDataSet?.n = g7.h_2.c(12f)

        this.chart?.setData(y6.a_2(this.barDataSet))

// Thiết lập XAxis
        if (chart != null) {
            val xAxis = chart.getXAxis()
            if (xAxis != null) {
                xAxis.E = 2
                xAxis.s = true
                xAxis.r = false
                xAxis.p = 1f
                xAxis.q = true
                xAxis.o = 25
                xAxis.x = 0.5f
                xAxis.y = 0.5f
                xAxis.u = false
                xAxis.t = true
            }
        }

        if (chart != null) {
            val leftAxis = chart.getAxisLeft()
            if (leftAxis != null) {
                leftAxis.t = true
                leftAxis.s = true
                leftAxis.r = true
                leftAxis.z = true
                leftAxis.B = 0f
                // This is recomputed after B is set to 0, so it equals abs(A). For example, A =
                // 120 gives C = 120.
                leftAxis.C = abs(leftAxis.A - leftAxis.B)
            }
        }

        val rightAxis = chart?.getAxisRight()
        if (rightAxis != null) {
            rightAxis.a = false
        }

        if (chart != null) {
            chart.setPinchZoom(false)
        }

        if (chart != null) {
            chart.setDragEnabled(true)
        }

        if (chart != null) {
            chart.setScaleEnabled(false)
        }

        val legend = chart?.getLegend()
        if (legend != null) {
            legend.a = false
        }

        if (chart != null) {
            chart.setGridBackgroundColor(getResources().getColor(android.R.color.white))
        }

        if (chart != null) {
            chart.setDrawGridBackground(false)
        }

        barData = y6.a_2(this.barDataSet)
        if (chart != null) {
            chart.getDescription().a = false // Ẩn mô tả
            // This replaces the data set at 309 with barData, so the bar setting on the next line
            // must come after it to reach the object the chart now holds.
            this.chart?.setData(barData)
            chart.getBarData().j = 0.5f
            chart.setDrawGridBackground(true) // Vẽ nền cho biểu đồ


            chart.setBorderWidth(40f)
            // At most 12 x units are shown at once. All 12 months fit, and a month of days
            // scrolls, since drag is on and scaling is off.
            chart.setVisibleXRangeMaximum(12f)
            chart.invalidate() // Refresh biểu đồ
        }

    }


    fun updateStatistics() {
        weeklyTotal = 0
        weeklyDayCount = 0


        val today = Calendar.getInstance()
        today.firstDayOfWeek = Calendar.MONDAY


        // The span runs from this Monday to the Sunday six days later, both included.
        today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)

        val monday = today.clone() as Calendar


        today.add(Calendar.DAY_OF_YEAR, 6)
        val sunday = today.clone() as Calendar


        val weekDays = ArrayList<Calendar>()
        val current = monday.clone() as Calendar
        while (current.before(sunday) || current == sunday) {
            weekDays.add(current.clone() as Calendar)
            current.add(Calendar.DAY_OF_YEAR, 1)
        }


        var totalDrinkEvents = 0
        var weekPercent = 0
        var daysWithData = 0

        for (date in weekDays) {
            // The process-wide default locale is reset on every pass, which changes every later
            // Locale.getDefault() format, including the date parsing below.
            val language = PrefsHelper.getString(
                requireContext(), "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", ""
            )

            AppLocale.currentLocale = Locale(language)
            Locale.setDefault(AppLocale.currentLocale)
            val locale1 = AppLocale.currentLocale as Locale


            val dateKey = SimpleDateFormat(
                "yyyy-MM-dd",
                locale1
            ).format(date.time)

            val record = i_2.v(dateKey)
            val drinkEvents = i_2.u(dateKey)

            var totalWater = 0
            var percentage = 0

            // A day counts only if it has a record and its drink-event list is missing or not
            // empty. A record with an empty event list adds nothing.
            if (record != null && (drinkEvents == null || drinkEvents.size != 0)) {
                totalWater = record.totalWater
                val sharedPref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                val editor = sharedPref.edit()
                // Integer percent of the saved goal, which is 1 when none is saved: 1500 ml of
                // 2000 gives 75.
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
                val dayEvents = i_2.u(dateTimeKey)
                totalDrinkEvents += drinkEvents?.size ?: 0
            }


            // Each date goes to the circle for its weekday, so a later date with the same weekday
            // overwrites the earlier one.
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
        val monthTotal = monthDays.sumOf { i_2.v(it)?.totalWater ?: 0 }
        binding.tvMonthlyAverage.text = getString(R.string._monthly_average, monthTotal / monthDays.size)
        binding.tvAverageComplete.text = getString(R.string._average_completion, weekPercent / daysPerWeek)

        if (daysWithData != 0){
            // Integer average per day with data: 17 events over 3 days gives 5.
            binding.tvDrinkFrequency.text = getString(R.string._drink_frequency, totalDrinkEvents / daysWithData)

        }else binding.tvDrinkFrequency.text = getString(R.string._drink_frequency, 0)

    }


    override fun onResume() {
        super.onResume()
        shouldRefresh = true

        updateStatistics()
        // Resuming always shows the month tab as selected and reloads the per-day chart, whatever
        // view was showing before.
        BarcodeWriter.setMonthYearText(binding.tvMonthYear,calendar,requireContext())
        binding.tvMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
        binding.tvMonth.setBackgroundResource(R.drawable.bg_white_r32_str)

        binding.tvYear.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_8E8E93))
        binding.tvYear.setBackgroundResource(R.color.transparent)
        loadWeeklyEntries()

    }
}
