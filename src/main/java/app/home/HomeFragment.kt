/*
 * Shows the home screen: how much water has been drunk today against the daily goal, the drink
 * templates and a native ad. initViews builds the template list before indexing it, then loads
 * today's records through refreshProgress. initData wires the buttons to HomeClickHandler codes 2
 * to 5. refreshProgress reloads today's drinks from DatabaseHelper, sums them, writes the total
 * back and updates the text, progress bar and wave view. Settings come from the "data"
 * SharedPreferences file: unit_capacity, daily_goal, set_name and KEY_LANGUAGE.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.ViewHelpers
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper
import app.ads.AdsHelper
import app.databinding.FragmentHomeBinding
import app.dialogs.AddTemplateDialog
import app.dialogs.EditTemplateDialog
import app.drink.db.TodayDrink
import app.history.HistoryAdapter
import locale.AppLocale
import prefs.PrefsHelper
import app.schedule.BarcodeWriter as CalendarUtils
import app.template.Template
import app.templates.TemplateAdapter
import app.templates.TemplateType
import app.ui2.BaseFragment
import repeatalarm.ActionCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeFragment : BaseFragment<FragmentHomeBinding>() {
    var templateAdapter: TemplateAdapter? = null
    var todayAdapter: HistoryAdapter? = null
    /**
     * Read by HomeClickHandler when adding a drink. It is set to templates[1] whenever stored
     * templates exist.
     */
    var selectedTemplate: Template? = null
    /**
     * The sum of amountWater over todayRecords, recalculated from zero on each refreshProgress
     * call.
     */
    var todayTotal = 0
    @JvmField var drinkDialog: EditTemplateDialog? = null
    @JvmField var nativeAdManager: NativeManager? = null
    /**
     * Index 0 always holds the fixed edit-templates entry added by setupTemplates, and stored
     * templates follow from index 1.
     */
    val templates: ArrayList<Template> = arrayListOf()
    var todayRecords: ArrayList<TodayDrink> = arrayListOf()
    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun initViews() {
        ViewHelpers.logEvent(requireContext(), "home_view")
        // The range is 0 to 100 because refreshProgress passes a percentage of the daily goal.
        binding.progressIndicator.max = 100
        binding.progressIndicator.progress = 0
        val unit =
            requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString("unit_capacity", "ml")

        // Only "ml" and "fl oz" set tvRemaining, and it receives the whole daily_goal.
        // refreshProgress never updates this text afterwards.
        if (unit == "ml") {
            var goal = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt("daily_goal", 1)

            binding.tvRemaining.text = getString(R.string.remaining_ml, goal)
        } else if (unit == "fl oz") {
            var goal = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getInt("daily_goal", 1)

            binding.tvRemaining.text = getString(R.string.remaining_oz, goal)
        }

        val name = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            .getString("set_name", "")
        binding.tvName.text = name



        // Must run before the templates[1] access below, because it fills the list.
        setupTemplates()
        drinkDialog = EditTemplateDialog()
        val addDialog = AddTemplateDialog()

        if (DatabaseHelper.getAllDrinks() != null) {
            todayRecords = DatabaseHelper.getAllDrinks()!!
            // templates[1] is the first stored template, since index 0 is the fixed entry.
            templates[1].active = true
            selectedTemplate = templates[1]

        }
        // Replaces the all-drinks list assigned above with today's records only.
        refreshProgress()

        // Until this assignment, the nativeAdManager?.reloadAdNow() calls in HomeClickHandler do
        // nothing.
        nativeAdManager = AdsHelper.loadNativeAd(
            requireActivity(),
            viewLifecycleOwner,
            binding.frAds,
            "native_home",
            R.layout.shimmer_native_btn_top_small,
            R.layout.layout_native_btn_top_small,
            R.layout.ads_native_meta_small
        )



    }


    override fun inflateBinding(inflater: LayoutInflater): FragmentHomeBinding =
        FragmentHomeBinding.inflate(layoutInflater)

    override fun initData() {
        // Code 2 adds a drink from the selected template.
        ViewHelpers.setOnClick(binding.llAddDrink, HomeClickHandler(this, 2))
        // drinkDialog's dismiss goes to FragmentAction code 5.
        drinkDialog?.onDismissCallback = FragmentAction(this, 5)

        ViewHelpers.setOnClick(
            binding.tvViewall,
            HomeClickHandler(
                this,
                3
            )
        )
        ViewHelpers.setOnClick(
            binding.ivTips,
            HomeClickHandler(
                this,
                4
            )
        )
        // Code 5 has no case of its own in HomeClickHandler, so it takes the else branch that
        // opens the edit dialog.
        ViewHelpers.setOnClick(
            binding.ivAddWater,
            HomeClickHandler(
                this,
                5
            )
        )


    }

    /**
     * Clears the list first, so repeated calls from onResume rebuild it without duplicates. When
     * no stored templates exist, only the fixed entry remains and selectedTemplate keeps its
     * previous value.
     */
    fun setupTemplates() {
        templates.clear()
        templates.add(
            Template(
                0,
                R.drawable.ic_add_temp,
                getString(R.string.edit_templates),
                250,
                TemplateType.ADD,
                false
            )
        )

        // items is used only for the emptiness check. The list added below comes from a second
        // getAll call.
        val items = DatabaseHelper.database?.templateDao()?.getAll()?.toMutableList()
        if (!items.isNullOrEmpty()) {

            templates.addAll(
                DatabaseHelper.database?.templateDao()?.getAll()?.toMutableList()!!
            )
            templates[1].active = true
            selectedTemplate = templates[1]
        }



        // A new adapter is built on every call and replaces the one on rcvTemp.
        templateAdapter = TemplateAdapter(
            requireContext(),
            true,
            templates,
            HomeClickHandler(
                this,
                0
            ),
            FragmentAction(
                this,
                1
            ),
            HomeClickHandler(
                this,
                1
            )
        )
        binding.rcvTemp.adapter = templateAdapter
    }

    fun refreshProgress() {

        // Clearing first means the records fall back to an empty list when
        // DatabaseHelper.getDrinksByDate returns null for today. A previous day's records are not
        // kept.
        todayRecords.clear()
        if (DatabaseHelper.getDrinksByDate(CalendarUtils.getTodayDate(requireContext())) != null) {
            todayRecords =
                DatabaseHelper.getDrinksByDate(CalendarUtils.getTodayDate(requireContext()))!!
        }
        if (todayRecords.isNotEmpty()) {
            ViewHelpers.show(binding.rcvTodayRecord)
            ViewHelpers.hide(binding.llNoData)
            // A fresh adapter gets a copy of the records on each refresh. Clearing the scroll
            // listeners before adding one keeps repeated refreshes from stacking listeners.
            todayAdapter = HistoryAdapter(
                requireContext(),
                todayRecords.toList(),
                FragmentAction(
                    this,
                    2
                ), ActionCallback(
                    this,
                    3
                )
            )
            binding.rcvTodayRecord.adapter = todayAdapter
            binding.rcvTodayRecord.clearOnScrollListeners()
            binding.rcvTodayRecord.addOnScrollListener(RecyclerScrollListener())

            // For example, records of 250 and 300 give todayTotal 550.
            todayTotal = 0
            for (record in todayRecords) {
                todayTotal += record.amountWater
            }
            val context = requireContext()
            val now = Date()
            // As in HomeClickHandler, this changes the process-wide default locale before the date
            // key is formatted.
            val language = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
            val locale = Locale(language)
            AppLocale.locale = locale
            Locale.setDefault(locale)
            val dateNow = SimpleDateFormat("yyyy-MM-dd", AppLocale.locale).format(now)
            DatabaseHelper.updateTotalWater(todayTotal, dateNow)
        } else {
            todayTotal = 0
            // Writes 0 so today's stored total does not keep an earlier value once no records
            // remain.
            DatabaseHelper.updateTotalWater(0, CalendarUtils.getTodayDate(requireContext()))
            ViewHelpers.hide(binding.rcvTodayRecord)
            ViewHelpers.show(binding.llNoData)

        }
        val unit =
            requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                .getString("unit_capacity", "ml")

        // The same number is shown under either unit, and no conversion is applied. Any other unit
        // leaves tvTotalToday unchanged.
        if (unit == "ml") {
            binding.tvTotalToday.text = getString(R.string.ml, todayTotal)
        } else if (unit == "fl oz") {
            binding.tvTotalToday.text = getString(R.string.oz, todayTotal)
        }

        // Integer division truncates: 550 ml against a goal of 2000 gives 55000 / 2000 = 27
        // percent. The goal defaults to 1 when it is unset.
        val amount = (todayTotal * 100) / requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            .getInt("daily_goal", 1)
        binding.tvToday.text = getString(
            R.string.percent,
            amount
        )

        // Recomputes the same percentage for the progress bar. It can exceed 100 once the goal is
        // passed; for example, 2500 against 2000 gives 125.
        val amount2 = (todayTotal * 100) / requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            .getInt("daily_goal", 1)
        binding.progressIndicator.progress = amount2

        val amount3 = (todayTotal * 100) / requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            .getInt("daily_goal", 1)

        binding.waveLoadingView.setProgressValue(amount3)


    }


    /**
     * Runs refreshProgress before setupTemplates, and setupTemplates resets selectedTemplate to
     * templates[1] whenever stored templates exist, so a selection made before the pause is
     * replaced.
     */
    override fun onResume() {
        super.onResume()
        val name = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            .getString("set_name", "")
        binding.tvName.text = name
        refreshProgress()
        // The templates and their adapter are rebuilt on every resume, so the template list
        // reflects what DatabaseHelper.database currently holds.
        setupTemplates()

    }
}
