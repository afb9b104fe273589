/*
 * Shows a bottom sheet for logging a drink. The user picks a cup from a four-column grid, sets a
 * date and time, and saves a drink record, after which the day's stored total is recomputed. Two
 * tabs share one list, displayedTemplates, which each tab refills in place before
 * setupRecyclerView builds a new adapter over it. The tvTemp tab shows cups read from the template
 * DAO, headed by an add tile unless isStatistics is set, and tracks its pick in selectedTemplate.
 * The tvWater tab shows seven built-in cups and tracks its pick in selectedDrinkTemplate.
 * onCreateView builds the lists and the click handlers, and onViewCreated then builds the grid and
 * fills in the date and time that saving parses.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewHelpers
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.databinding.EditTemplatesBinding
import app.ads.AdsHelper
import prefs.PrefsHelper
import locale.AppLocale
import app.template.Template
import app.drink.db.TodayDrink
import app.drinkwater.db.DrinkWaterModel
import app.templates.TemplateAdapter
import app.templates.TemplateType
import app.navigation.NavCallbackAction

/**
 * Read the isStatistics and isDrinkWater arguments from the fragment arguments, and set
 * selectedTemplate and onDismissCallback before the sheet is shown, because onCreateView reads the
 * selection.
 */
class EditTemplateDialog() : BottomSheetDialogFragment() {
    lateinit var binding: EditTemplatesBinding
    lateinit var templateAdapter: TemplateAdapter
    /**
     * The cup picked on the stored-templates tab. A caller may preset it: onCreateView matches it
     * against the stored cups by image, amount, isAdd, type and typeTemp, ignoring id, and
     * replaces it with the stored instance it finds.
     */
    @JvmField var selectedTemplate: Template? = null
    /**
     * The cup picked on the built-in tab. It starts null, so the first visit to that tab falls
     * back to a fixed position in the list.
     */
    private var selectedDrinkTemplate: Template? = null
    /**
     * When true, the add tile is left out, the labels change, and a grid tap on either tab sets
     * selectedDrinkTemplate.
     */
    @JvmField var isStatistics = false
    /**
     * True while the built-in tab is active. The two tab handlers return early when their own tab
     * is already active.
     */
    private var isDrinkSelected = false
    /**
     * Argument choosing whether the sheet opens on the built-in tab.
     */
    private var isDrinkWater = false
    /**
     * Assigned in onViewCreated and asked to reload on every onResume.
     */
    @JvmField var nativeAdManager: NativeManager? = null

    private lateinit var templatePicker: CalendarDialog
    /**
     * Captured when the fragment object is constructed. onViewCreated formats this instant, so the
     * default date and time are those of construction, not of display.
     */
    private val now = Date()

    /**
     * Built by combineDateAndTime from dateText and timeText when the user saves.
     */
    private var dateTimeText = ""
    /**
     * Parsed on save with the pattern "h:m a", so whatever is written here must fit that pattern.
     */
    private var timeText = ""
    /**
     * Kept in "MMM dd, yyyy" form. Saving parses it with that pattern, both for the combined
     * timestamp and for the day key.
     */
    private var dateText = ""

    /**
     * Seven built-in cups of 100, 125, 150, 175, 200, 300 and 400 ml, in that order. They are
     * rebuilt on each onCreateView, so their active flags start cleared.
     */
    private var templates = arrayListOf<Template>()
    /**
     * Cups read from the database template DAO. The delete callback removes cups from this list as
     * well as from the table.
     */
    @JvmField var drinkTemplates = arrayListOf<Template>()
    /**
     * The same list object is handed to every TemplateAdapter, so it is cleared and refilled in
     * place rather than replaced.
     */
    @JvmField val displayedTemplates = ArrayList<Template>()
    private val pendingItems = ArrayList<Any>()

    /**
     * Called after the framework's own dismiss handling, on every dismissal, including the one
     * that follows a save.
     */
    @JvmField var onDismissCallback: (() -> Any?)? = null

    companion object {
        /**
         * Takes the calendar date from dateString and the hour, minute and second from timeString.
         * For example, a date string plus "9:05 PM" yields that date at "21:05:00". Both parsers
         * use Locale.getDefault(), so month names and AM/PM markers must be in that locale, and an
         * unparseable string makes parse throw ParseException.
         */
        fun combineDateAndTime(dateString: String, timeString: String): String {
            val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            val timeFormat = SimpleDateFormat("h:m a", Locale.getDefault())
            val dt = dateFormat.parse(dateString)
            val tm = timeFormat.parse(timeString)
            val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val calendar = Calendar.getInstance()
            dt?.let { d ->
                calendar.time = d
                val calendarTime = Calendar.getInstance()
                tm?.let { t ->
                    calendarTime.time = t
                    // HOUR_OF_DAY is copied rather than HOUR, so a PM time moves to the 12–23
                    // range. The seconds come out as 0 because the time pattern has no seconds
                    // field.
                    calendar[Calendar.HOUR_OF_DAY] = calendarTime[Calendar.HOUR_OF_DAY]
                    calendar[Calendar.MINUTE] = calendarTime[Calendar.MINUTE]
                    calendar[Calendar.SECOND] = calendarTime[Calendar.SECOND]
                }
            }
            return outputFormat.format(calendar.time)
        }
    }

    /**
     * Turns a "MMM dd, yyyy" display date into the "yyyy-MM-dd" key that the save handler passes
     * to getDay, insertDay, getDrinksByDate and updateTotalWater.
     */
    fun toStorageDate(dateString: String): String {
        val inFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        val outFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val dt = inFormat.parse(dateString)
        val cal = Calendar.getInstance().apply { dt?.let { time = it } }
        return outFormat.format(cal.time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a frameless style with the app's BaseDialog theme for the sheet.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the native ad each time the fragment resumes. This stays a no-op while the
        // manager is still null.
        nativeAdManager?.reloadAdNow()
    }

    // Looks up a required view of the inflated layout and fails with its resource name when it is absent.
    private inline fun <reified T : View> requireChild(id: Int, root: View): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout without attaching it, then looks up each required view by id, so a
        // layout without one of them fails right away and names the id.
        val view = inflater.inflate(R.layout.dialog_edit_templates, container, false)
        val frAds = requireChild<FrameLayout>(R.id.fr_ads, view)
        // This view and the card and ad views below are only checked to exist. They are not passed
        // to the binding.
        requireChild<LinearLayout>(R.id.linearLayout2, view)
        val llDateTime = requireChild<LinearLayout>(R.id.ll_date_time, view)
        requireChild<MaterialCardView>(R.id.materialCardView, view)
        val recyclerView = requireChild<RecyclerView>(R.id.recyclerView, view)
        requireChild<RelativeLayout>(R.id.rl_ads, view)
        val textView5 = requireChild<TextView>(R.id.textView5, view)
        val tvAmountWater = requireChild<TextView>(R.id.tv_amount_water, view)
        val tvDate = requireChild<TextView>(R.id.tv_date, view)
        val tvSave = requireChild<TextView>(R.id.tv_save, view)
        val tvTemp = requireChild<TextView>(R.id.tv_temp, view)
        val tvTime = requireChild<TextView>(R.id.tv_time, view)
        val tvWater = requireChild<TextView>(R.id.tv_water, view)
        val view3 = requireChild<View>(R.id.view3, view)
        // Builds the binding by hand. The argument order has to match the EditTemplatesBinding
        // constructor, so views of the same type cannot be swapped.
        binding = EditTemplatesBinding(
            view as ConstraintLayout,
            frAds,
            llDateTime,
            recyclerView,
            textView5,
            tvAmountWater,
            tvDate,
            tvSave,
            tvTemp,
            tvTime,
            tvWater,
            view3
        )

        arguments?.let {
            isStatistics = it.getBoolean("isStatistics", false)
            isDrinkWater = it.getBoolean("isDrinkWater", false)
        }

        pendingItems.clear()

        // Every built-in cup has id 0, type DEFAULT and the label "Water", and starts inactive.
        templates =
            arrayListOf(
                Template(0, R.drawable.ic_cup100, "Water", 100, TemplateType.DEFAULT, false),
                Template(0, R.drawable.ic_cup125, "Water", 125, TemplateType.DEFAULT, false),
                Template(0, R.drawable.ic_cup150, "Water", 150, TemplateType.DEFAULT, false),
                Template(0, R.drawable.ic_cup175, "Water", 175, TemplateType.DEFAULT, false),
                Template(0, R.drawable.ic_cup200, "Water", 200, TemplateType.DEFAULT, false),
                Template(0, R.drawable.ic_cup300, "Water", 300, TemplateType.DEFAULT, false),
                Template(0, R.drawable.ic_cup400, "Water", 400, TemplateType.DEFAULT, false)
            )
        // When the database or DAO yields null, drinkTemplates keeps whatever list it already
        // holds.
        if (DatabaseHelper.database?.templateDao()?.getAll() != null) {
            drinkTemplates = DatabaseHelper.database?.templateDao()?.getAll() as ArrayList<Template>
        }

        displayedTemplates.clear()
        // Outside statistics the add tile (type ADD, amount 250) goes first, so stored cups start
        // at index 1 of displayedTemplates. In statistics the labels change to the add-template
        // and add-drink-icon strings instead.
        if (!isStatistics) {
            displayedTemplates.add(Template(0, R.drawable.ic_add_temp, getString(R.string.add_temp), 250, TemplateType.ADD, false))
        } else {
            binding.textView5.run {
                text = getString(R.string.add_temp)
            }
            binding.tvSave.run {
                text = getString(R.string.add_drink_icon)
            }
        }

        // indexOfFirst returns the first stored cup equal on all five fields, or -1 when none
        // matches or no cup was preset.
        val matchedDrinkIndex = drinkTemplates.indexOfFirst { template ->
            selectedTemplate != null &&
                    template.image == selectedTemplate!!.image &&
                    template.amountWater == selectedTemplate!!.amountWater &&
                    template.isAdd == selectedTemplate!!.isAdd &&
                    template.type == selectedTemplate!!.type &&
                    template.typeTemp == selectedTemplate!!.typeTemp
        }

        // The matched cup is marked active and becomes the selection. Its raw amountWater number
        // goes into the ml or oz string, depending on the "unit_capacity" preference; any other
        // unit value leaves the label unchanged.
        if (matchedDrinkIndex != -1) {
            drinkTemplates[matchedDrinkIndex].active = true
            selectedTemplate = drinkTemplates[matchedDrinkIndex]
            val sharedPref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            val unitCapacity = sharedPref.getString("unit_capacity", "ml")
            if (unitCapacity == "ml") {
                binding.tvAmountWater.run { text = getString(R.string.ml, selectedTemplate?.amountWater) }
            } else if (unitCapacity == "fl oz") {
                binding.tvAmountWater.run { text = getString(R.string.oz, selectedTemplate?.amountWater) }
            }
        } else {
            // With no match, the first stored cup is selected and labelled the same way.
            drinkTemplates[0].active = true
            selectedTemplate = drinkTemplates[0]

            val sharedPref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            val unitCapacity = sharedPref.getString("unit_capacity", "ml")
            if (unitCapacity == "ml") {
                binding.tvAmountWater.run { text = getString(R.string.ml, selectedTemplate?.amountWater) }
            } else if (unitCapacity == "fl oz") {
                binding.tvAmountWater.run { text = getString(R.string.oz, selectedTemplate?.amountWater) }
            }
        }

        // Opens on the built-in tab: tvWater is styled as active, tvTemp as inactive, the amount
        // label is hidden and the date and time row is centred.
        if (isDrinkWater) {
            isDrinkSelected = true
            binding.tvSave.run {
                text = getString(R.string.drink)
            }
            binding.tvWater.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setBackgroundResource(R.drawable.bg_btn_blue_r10)
                typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            }
            binding.tvTemp.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_8E8E93))
                setBackgroundResource(R.color.transparent)
                typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            }
            ViewHelpers.hide(binding.tvAmountWater)
            binding.llDateTime.run {
                gravity = Gravity.CENTER
            }
            // The list now holds the add tile (unless statistics) followed by the seven built-in
            // cups.
            displayedTemplates.addAll(templates)

            val matchedDrinkTemplateIndex = displayedTemplates.indexOfFirst { template ->
                selectedDrinkTemplate != null &&
                        template.image == selectedDrinkTemplate!!.image &&
                        template.amountWater == selectedDrinkTemplate!!.amountWater &&
                        template.isAdd == selectedDrinkTemplate!!.isAdd &&
                        template.type == selectedDrinkTemplate!!.type &&
                        template.typeTemp == selectedDrinkTemplate!!.typeTemp
            }

            if (matchedDrinkTemplateIndex != -1) {
                displayedTemplates[matchedDrinkTemplateIndex].active = true
                selectedDrinkTemplate = displayedTemplates[matchedDrinkTemplateIndex]
            } else {
                // The fallback is position 1 of the displayed list. Outside statistics that is the
                // 100 ml cup, because the add tile sits at 0; in statistics it is the 125 ml cup.
                displayedTemplates[1].active = true
                selectedDrinkTemplate = displayedTemplates[1]
            }

            // onViewCreated calls setupRecyclerView again later, and that later adapter is the one
            // that remains.
            setupRecyclerView()
        } else {
            // Opens on the stored tab. The grid itself is built by the setupRecyclerView call in
            // onViewCreated.
            displayedTemplates.addAll(drinkTemplates)
            binding.tvSave.run {
                text = getString(R.string.drink)
            }
        }

        // Switches to the stored-cups tab: restyles both tabs, shows the amount label and
        // left-aligns the date and time row.
        ViewHelpers.setOnClick(binding.tvTemp) {
            if (!isDrinkSelected) return@setOnClick
            isDrinkSelected = false
            binding.tvSave.run {
                text = getString(R.string.add_drink_icon)
            }
            binding.tvWater.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_8E8E93))
                setBackgroundResource(R.color.transparent)
                typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            }
            binding.tvTemp.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setBackgroundResource(R.drawable.bg_btn_blue_r10)
                typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            }
            binding.tvAmountWater.visibility = View.VISIBLE
            binding.llDateTime.run {
                gravity = Gravity.START
            }
            // Refills the shared list as the add tile (unless statistics) followed by the stored
            // cups. Then it clears every stored cup's active flag and marks selectedTemplate's
            // match again, or the first stored cup when nothing matches.
            displayedTemplates.run {
                clear()
                if (!isStatistics) {
                    add(Template(0, R.drawable.ic_add_temp, getString(R.string.add_temp), 250, TemplateType.ADD, false))
                }
                addAll(drinkTemplates)

                drinkTemplates.forEach { it.active = false }
                val matchedDrinkTemplateIndex = drinkTemplates.indexOfFirst { template ->
                    selectedTemplate != null &&
                            template.image == selectedTemplate!!.image &&
                            template.amountWater == selectedTemplate!!.amountWater &&
                            template.isAdd == selectedTemplate!!.isAdd &&
                            template.type == selectedTemplate!!.type &&
                            template.typeTemp == selectedTemplate!!.typeTemp
                }

                if (matchedDrinkTemplateIndex != -1) {
                    drinkTemplates[matchedDrinkTemplateIndex].active = true
                    selectedTemplate = drinkTemplates[matchedDrinkTemplateIndex]
                } else {
                    drinkTemplates[0].active = true
                    selectedTemplate = drinkTemplates[0]
                }
            }
            // Builds a new adapter, so the grid shows the refilled list with its new highlight.
            setupRecyclerView()
        }

        // Switches to the built-in tab. This mirrors the tvTemp handler but does not put the add
        // tile into the list.
        ViewHelpers.setOnClick(binding.tvWater) {
            if (isDrinkSelected) return@setOnClick
            isDrinkSelected = true
            binding.tvSave.run {
                text = getString(R.string.drink)
            }
            binding.tvWater.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                setBackgroundResource(R.drawable.bg_btn_blue_r10)
                typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_bold)
            }
            binding.tvTemp.run {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.color_8E8E93))
                setBackgroundResource(R.color.transparent)
                typeface = ResourcesCompat.getFont(requireContext(), R.font.montserrat_regular)
            }
            ViewHelpers.hide(binding.tvAmountWater)
            binding.llDateTime.run {
                gravity = Gravity.CENTER
            }
            // The list here holds only the seven built-in cups, so the fallback templates[1] is
            // the 125 ml cup, unlike the fallback used on first open.
            displayedTemplates.run {
                clear()
                addAll(templates)

                templates.forEach { it.active = false }
                val matchedDrinkTemplateIndex =
                    templates.indexOfFirst { template ->
                        selectedDrinkTemplate != null &&
                                template.image ==
                                selectedDrinkTemplate!!.image &&
                                template.amountWater ==
                                selectedDrinkTemplate!!.amountWater &&
                                template.isAdd == selectedDrinkTemplate!!.isAdd &&
                                template.type == selectedDrinkTemplate!!.type &&
                                template.typeTemp ==
                                selectedDrinkTemplate!!.typeTemp
                    }

                if (matchedDrinkTemplateIndex != -1) {
                    templates[matchedDrinkTemplateIndex].active = true
                    selectedDrinkTemplate = templates[matchedDrinkTemplateIndex]
                } else {
                    templates[1].active = true
                    selectedDrinkTemplate = templates[1]
                }
            }
            setupRecyclerView()
        }

        // Logs the chosen cup at the chosen date and time, then stores that day's total again.
        ViewHelpers.setOnClick(binding.tvSave) {
            // In statistics a tap on either tab picks selectedDrinkTemplate (see setupRecyclerView)
            val cup = if (isDrinkSelected || isStatistics) selectedDrinkTemplate ?: selectedTemplate else selectedTemplate
            // When no cup is selected nothing is stored, but the sheet is still dismissed.
            val amount = cup?.amountWater
            if (amount != null) {
                // Parses dateText and timeText. The day key comes from the same dateText, so the
                // drink and the day row refer to one day.
                dateTimeText = combineDateAndTime(dateText, timeText)
                val day = toStorageDate(dateText)
                // The daily goal defaults to 1 when the "daily_goal" preference is missing.
                val goal = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE).getInt("daily_goal", 1)
                // Creates a row for the day when getDay finds none, before the drink is inserted.
                if (DatabaseHelper.getDay(day) == null) {
                    DatabaseHelper.insertDay(DrinkWaterModel(day, 0, "ml", amount, goal, true))
                }
                DatabaseHelper.insertDrink(TodayDrink(dateTimeText, 0, amount, goal, cup.typeTemp, "ml"))
                // The new total is the sum of amountWater over what getDrinksByDate returns for
                // the day. For example, returned drinks of 200, 300 and 250 give 750. If the call
                // returns null, only this cup's amount is used.
                DatabaseHelper.updateTotalWater(DatabaseHelper.getDrinksByDate(day)?.sumOf { it.amountWater } ?: amount, day)
            }
            dismiss()
        }

        // The picked date is formatted with the default locale in the same "MMM dd, yyyy" pattern
        // that saving parses.
        ViewHelpers.setOnClick(binding.tvDate) {
            CalendarDialog(requireContext(), dateText) { date ->
                dateText = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
                binding.tvDate.text = dateText
            }.show()
        }

        ViewHelpers.setOnClick(binding.tvTime) {
            // The returned time string is stored as is and later parsed with "h:m a" on save.
            TimePickerDialog(requireContext()) { time ->
                timeText = time
                binding.tvTime.text = time
            }.show()
        }

        ViewHelpers.setOnClick(binding.tvAmountWater) {
        }

        return binding.root
    }

    /**
     * Builds a new TemplateAdapter over the shared displayedTemplates with three callbacks: a tap
     * on a cup, a tap on the add tile, and a delete. It is called whenever the list contents
     * change by tab.
     */
    fun setupRecyclerView() {
        templateAdapter = TemplateAdapter(requireContext(), isStatistics, displayedTemplates,
            { item ->
                val template = item as Template
                // In statistics a tap on any cup sets selectedDrinkTemplate, whichever tab is
                // active, and the amount label is not updated. Taps on the add tile are ignored
                // here.
                if (isStatistics) {
                    if (template.type != TemplateType.ADD) {
                        // Every displayed cup is cleared first, so exactly one cup is highlighted
                        // after the tap.
                        displayedTemplates.forEach { it.active = false }
                        template.active = true
                        selectedDrinkTemplate = template

                        // A full refresh redraws the old and the new highlight in one pass.
                        templateAdapter.notifyDataSetChanged()
                    }
                } else {
                    if (template.type != TemplateType.ADD) {
                        displayedTemplates.forEach { it.active = false }
                        template.active = true
                        // The built-in tab stores its pick separately, so switching tabs restores
                        // each tab's own selection.
                        if (isDrinkSelected) {
                            selectedDrinkTemplate = template
                        } else {
                            selectedTemplate = template
                            // Only a stored-tab pick updates the amount label, using the same ml
                            // or oz choice as onCreateView.
                            val sharedPref = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                            val unitCapacity = sharedPref.getString("unit_capacity", "ml")
                            if (unitCapacity == "ml") {
                                binding.tvAmountWater.run { text = getString(R.string.ml, selectedTemplate?.amountWater) }
                            } else if (unitCapacity == "fl oz") {
                                binding.tvAmountWater.run { text = getString(R.string.oz, selectedTemplate?.amountWater) }
                            }
                        }
                        templateAdapter.notifyDataSetChanged()
                    }
                }
            },
            {
                // The add tile: pick a drink, then its amount; NavCallbackAction kind 3 stores the
                // new cup and shows it in the grid.
                val chosen = kotlin.jvm.internal.Ref.ObjectRef<Template>()
                val addDialog = AddTemplateDialog()
                addDialog.onTemplateChosen = { template ->
                    chosen.element = template
                    CalendarDialog(requireContext()) { amount -> NavCallbackAction(3, this, chosen).invoke(amount) }.show()
                }
                // Shown through childFragmentManager, so the add dialog belongs to this sheet.
                addDialog.show(childFragmentManager, "add_template")
            },
            { template ->
                // The delete icon (custom cups only) removes the cup from the Templates table too
                DatabaseHelper.database?.templateDao()?.deleteById(template.id.toString())
                // In statistics only drinkTemplates loses the cup. On the stored tab it is removed
                // from both the displayed list and drinkTemplates.
                if (isStatistics) {
                    drinkTemplates.remove(template)
                } else {
                    displayedTemplates.remove(template)
                    drinkTemplates.remove(template)
                }
                // Refreshes the grid after the removal. The current adapter keeps using the same
                // list object.
                templateAdapter.notifyDataSetChanged()
            })

        // Four cups per row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerView.run {
            layoutManager = gridLayoutManager
            adapter = templateAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { sheet ->
            // Adjust the behavior of the bottom sheet container once the dialog is shown
            BottomSheetBehavior.from(sheet).apply {
                // Dragging is turned off and the sheet opens fully expanded, so it cannot be
                // swiped down.
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads a native ad into frAds under the "native_edit_template" key, tied to the view
        // lifecycle.
        nativeAdManager =
            AdsHelper.loadNativeAd(
                requireActivity(),
                viewLifecycleOwner,
                binding.frAds,
                "native_edit_template",
            )

        // This call fills the grid when the sheet opens on the stored tab, and it replaces the
        // adapter built in onCreateView when it opens on the built-in tab.
        setupRecyclerView()

        templatePicker =
            CalendarDialog(requireContext()) {
                dateTimeText = combineDateAndTime(dateText, timeText)
                binding.tvDate.text = dateText
                binding.tvTime.text = timeText
            }

        val currentDate = Date()
        // Reads the app language from the "KEY_LANGUAGE" preference and makes it the JVM default
        // locale. combineDateAndTime and toStorageDate parse with that default locale.
        val localeCode =
            PrefsHelper.getString(requireContext(), "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
        AppLocale.current = Locale(localeCode)
        Locale.setDefault(AppLocale.current)
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.current).format(currentDate)

        // Formats the defaults with the locale that AppLocale.getLocale returns for this context.
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.getLocale(requireContext()))
        val timeFormat = SimpleDateFormat("hh:mm a", AppLocale.getLocale(requireContext()))
        val dateFormat = SimpleDateFormat("MMM dd, yyyy", AppLocale.getLocale(requireContext()))

        // The defaults come from the instant captured in now. They are written into both fields
        // and labels, so saving without opening either picker uses that instant.
        timeText =
            timeFormat.format(now)
        dateText = dateFormat.format(now)
        dateTimeText = dateTimeFormat.format(now)

        binding.tvDate.text = dateText
        binding.tvTime.text = timeText
    }


}
