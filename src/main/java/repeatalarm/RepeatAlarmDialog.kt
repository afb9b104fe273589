/*
 * Shows a bottom sheet where the user ticks the weekdays an alarm repeats on, and hands the choice
 * back as a string of day digits. onCreateView builds the binding and seeds selectedDays from the
 * alarm passed in the arguments. onViewCreated then gives that same list to an IntroAdapter in
 * weekday mode, whose row clicks add or remove day indexes in it. Pressing OK sends the sorted
 * indexes, Monday as 0 through Sunday as 6, joined without separators, to callback and closes the
 * sheet; back closes it without calling callback.
 */
package repeatalarm

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewHelpers
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.brivodex.waterreminder.watertracker.R
import model.AlarmItem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView

import alarm.setup.AddAlarmDialog
import alarm.setup.AlarmDialogCallback
import databinding.DialogRepeatAlarmBinding

import locale.AppLocale

/**
 * callback is a var so that onCreate can replace the no-op from the empty constructor after
 * recreation.
 */
class RepeatAlarmDialog(private var callback: (String) -> Unit) : BottomSheetDialogFragment() {

    /** The system recreates the sheet through this one; onCreate gives it its callback back. */
    constructor() : this({})

    private lateinit var binding: DialogRepeatAlarmBinding
    private var alarm: AlarmItem? = null

    private var weekDays = arrayListOf<String>()
    private var selectedDays = arrayListOf<Int>()
    private val weekDayCache = arrayListOf<String>()
    private val pendingDays = arrayListOf<Int>()
    /**
     * Only a restored instance looks for its parent; if the parent is not an AddAlarmDialog, the
     * callback stays a no-op.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
        // Recreated after a rotation or restore: the add sheet that showed it takes the days.
        if (savedInstanceState != null) (parentFragment as? AddAlarmDialog)?.let { sheet -> callback = { AlarmDialogCallback(sheet, 2).invoke(it) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_repeat_alarm, container, false)
        // missingId moves ahead of each lookup so the exception names the first absent child; the
        // card and textView5 are only checked for, not kept in the binding.
        var missingId = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (ivBack != null) {
            missingId = R.id.materialCardView
            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView) != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    missingId = R.id.textView5
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView5) != null) {
                        missingId = R.id.tv_ok
                        val tvOk = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ok)
                        if (tvOk != null) {
                            binding = DialogRepeatAlarmBinding(view as LinearLayout, ivBack, recyclerView, tvOk, 0)
                            arguments?.let { argus ->
                                alarm = argus.getSerializable("alarm_model") as AlarmItem
                            }
                            ViewHelpers.logEvent(requireContext(), "repeat_click")
                            // Each element of repeatDays is turned to text and parsed, so a digit
                            // 3 becomes 3, and text that isn't a whole number throws; with no
                            // alarm argument the list starts empty.
                            val days = alarm?.repeatDays.orEmpty().map { it.toString().toInt() }
                            // This runs before onViewCreated hands selectedDays to the adapter, so
                            // the adapter's initial marks come from the alarm.
                            selectedDays = ArrayList(days)

                            pendingDays.clear()
                            return binding.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    override fun onStart() {
        super.onStart()
        // Only a BottomSheetDialog is adjusted: dragging is turned off and the sheet is opened
        // fully, so it can't be swiped into a partial or hidden state.
        val sheet = dialog as? BottomSheetDialog ?: return
        val bottomSheet = sheet.findViewById<View?>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        weekDays = AppLocale.getWeekDays(requireContext())
        weekDayCache.clear()
        weekDayCache.addAll(AppLocale.getWeekDays(requireContext()))
        // selectedDays is passed as the same list object, so the adds and removes below are what
        // the adapter reads for its marks when rows are rebound.
        val adapter = IntroAdapter(requireContext(), weekDays, selectedDays,
            { dayName, checked ->
                val day = when (dayName) {
                    // Maps the row text back to an index by comparing it with string resources,
                    // Monday 0 through Sunday 6. Rows marked from selectedDays line up with this
                    // only if the locale list starts with Monday and uses these exact texts. Any
                    // other text falls to 0.
                    getString(R.string.every_monday) -> 0
                    getString(R.string.every_tuesday) -> 1
                    getString(R.string.every_wednesday) -> 2
                    getString(R.string.every_thursday) -> 3
                    getString(R.string.every_friday) -> 4
                    getString(R.string.every_saturday) -> 5
                    getString(R.string.every_sunday) -> 6
                    else -> {
                        0
                    }
                }
                // The contains checks keep each day at most once. remove takes the Int value, not
                // a position, so unticking Friday removes 4 wherever it sits.
                if(checked && !selectedDays.contains(day)) {
                    selectedDays.add(day)
                } else if(!checked && selectedDays.contains(day)) {
                    selectedDays.remove(day)
                }
            }
        )
        binding.recyclerView.adapter = adapter
        ViewHelpers.setOnClick(binding.ivBack) {
            dismiss()
        }

        ViewHelpers.setOnClick(binding.tvOk) {
            // For example, ticks made in the order Saturday, Monday, Thursday give [5, 0, 3],
            // which is sent as "035".
            callback(selectedDays.sorted().joinToString(""))
            dismiss()
        }
    }
}
