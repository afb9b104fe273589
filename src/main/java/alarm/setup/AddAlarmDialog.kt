/*
 * Shows a bottom sheet where the user picks an alarm's hour and minute and sees its repeat and
 * sound settings above a native ad. onCreate sets the frameless style and, after a restore,
 * rebuilds the owner. onCreateView binds the views by hand, reads the passed alarm and copies it
 * into newAlarmModel (or uses 08:00 when none was passed), then fills both pickers. onViewCreated
 * reads newAlarmModel for the repeat title, hooks click callbacks and loads the ad, so
 * newAlarmModel must be set in onCreateView before it runs. onResume reloads the ad.
 */
package alarm.setup

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewHelpers
import androidx.viewbinding.ViewBindings
import app.ads.AdsHelper
import prefs.AppPreferences
import app.schedule.BarcodeWriter.Companion as CalendarUtils
import alarm.AlarmToggleHandler
import alarm.ReminderFragment
import model.AlarmItem
import com.welvora.ads.service.AdmobApi
import com.welvora.ads.util.manager.native_ad.NativeManager
import com.brivodex.waterreminder.watertracker.R
import com.brivodex.waterreminder.watertracker.databinding.DialogAddAlarmBinding
import com.brivodex.waterreminder.watertracker.utils.pick_value.PickerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView

/**
 * owner can stay null: onCreate fills it only when the parent fragment is a ReminderFragment.
 */
class AddAlarmDialog(@JvmField var owner: AlarmToggleHandler?) : BottomSheetDialogFragment() {

    /** The system recreates the sheet through this one; onCreate gives it its owner back. */
    constructor() : this(null)

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAddAlarmBinding
    /**
     * Stays null when the fragment has no arguments, which makes onCreateView build a default
     * alarm.
     */
    @JvmField var alarmModel: AlarmItem? = null
    /**
     * A new AlarmItem made from alarmModel's fields, so setting its fields leaves alarmModel's own
     * fields as they were.
     */
    lateinit var newAlarmModel: AlarmItem
    @JvmField var nativeManager: NativeManager? = null
    /**
     * The string template turns a missing "type_add_alarm" argument into the text "null", not an
     * empty string.
     */
    @JvmField var alarmType: String = ""
    /**
     * Lazy, so requireContext() runs only on first use, once the fragment is attached.
     */
    private val preferenceStore by lazy { AppPreferences(requireContext()) }
    /**
     * Cleared in onCreateView but never filled there; the pickers get their own lists.
     */
    private val pickerItems = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style must be set before the dialog is created.
        this.setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
        // Recreated after a rotation or restore: the reminders tab that showed it rebuilds its list.
        if (owner == null) owner = (parentFragment as? ReminderFragment)?.let { AlarmToggleHandler(it, 2) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Each lookup below throws NullPointerException with the missing id's name. Views that are
        // not passed to the binding, such as ivRepeat, are still looked up, so the layout must
        // contain every id.
        val view = inflater.inflate(R.layout.dialog_add_alaram, container, false)
        val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_ads) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.fr_ads)))
        val ivRepeat = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_repeat) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_repeat)))
        val ivSounds = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_sounds) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_sounds)))
        val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout3) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.linearLayout3)))
        val llRepeat = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_repeat) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ll_repeat)))
        val llSounds = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_sounds) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ll_sounds)))
        val materialCardView = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.materialCardView)))
        val pvHours = ViewBindings.findChildViewById<PickerView>(view, R.id.pv_hours) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pv_hours)))
        val pvMinutes = ViewBindings.findChildViewById<PickerView>(view, R.id.pv_minutes) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pv_minutes)))
        val rlAds = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_ads) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rl_ads)))
        val textView5 = ViewBindings.findChildViewById<TextView>(view, R.id.textView5) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textView5)))
        val timePicker = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.timePicker) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.timePicker)))
        val tvAddTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_add_time) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_add_time)))
        val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_cancel)))
        val tvRepeat = ViewBindings.findChildViewById<TextView>(view, R.id.tv_repeat) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_repeat)))
        val tvSounds = ViewBindings.findChildViewById<TextView>(view, R.id.tv_sounds) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_sounds)))
        val view4 = ViewBindings.findChildViewById<View>(view, R.id.view4) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.view4)))
        // The root is cast to LinearLayout, so any other root type in the layout throws
        // ClassCastException.
        binding = DialogAddAlarmBinding(
            view as LinearLayout,
            frAds,
            llRepeat,
            llSounds,
            pvHours,
            pvMinutes,
            tvAddTime,
            tvCancel,
            tvRepeat,
            tvSounds,
            view4
        )
        arguments?.apply {
            alarmType = "${this.getString("type_add_alarm")}"
            // Whenever arguments are present, they must hold "alarm_model": a missing key gives
            // null, and the non-null cast then throws.
            alarmModel = this.getSerializable("alarm_model") as AlarmItem
        }

        // apply returns its non-null receiver, so the run branch is taken only when alarmModel is
        // null.
        alarmModel?.apply {
            newAlarmModel = AlarmItem(
                selected, id, soundId, theHour, theMinute, status
            )
        } ?: run {
            // The default alarm has an empty selection and sound, id 0, 08:00 and status true.
            newAlarmModel = AlarmItem(
                "", 0, "", 8, 0, true
            )
        }

        pickerItems.clear()
        val hourItems: ArrayList<String> = arrayListOf()
        val minuteItems: ArrayList<String> = arrayListOf()
        // Labels are zero-padded: 7 becomes "07" and 12 stays "12". Each label's index equals its
        // value, so setSelected(8) shows "08".
        for (i in 0 until 24) {
            hourItems.add(if (i < 10) "0$i" else "$i")
        }
        binding.pvHours.setData(hourItems)
        // Each picker gets its own AlarmNumberListener holding this dialog and a number: 0 here, 1
        // for minutes.
        binding.pvHours.setOnSelectListener(AlarmNumberListener(this, 0))
        // Selecting happens after setData, so the index refers to the list just set.
        binding.pvHours.setSelected(newAlarmModel.theHour)

        for (i in 0 until 60) {
            minuteItems.add(if (i < 10) "0$i" else "$i")
        }
        binding.pvMinutes.setData(minuteItems)
        binding.pvMinutes.setOnSelectListener(AlarmNumberListener(this, 1))
        binding.pvMinutes.setSelected(newAlarmModel.theMinute)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Null until onViewCreated assigns it. That always runs before the first onResume, so the
        // ad is reloaded each time the sheet comes back to the front.
        nativeManager?.reloadAdNow()
    }

    // Expands the bottom sheet when the dialog is shown
    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog or has no bottom sheet view, the default state is
        // kept.
        val bottomSheetDialog = dialog as? BottomSheetDialog

        // design_bottom_sheet is the Material container that BottomSheetDialog wraps the content
        // in.
        val bottomSheetInternal = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            // Dragging is turned off so a swipe cannot collapse or hide the sheet; it stays fully
            // expanded.
            behavior.isDraggable = false
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on newAlarmModel having been set in onCreateView, which runs first.
        val titleRepeat = CalendarUtils.getRepeatTitle(requireContext(), newAlarmModel.selected)
        binding.tvRepeat.text = titleRepeat

        //sound----
        var savedSound = preferenceStore.sharedPreferences.getInt(
            "name_sounds",
            R.string.none
        )
        // The stored value is passed to setText(Int) as a string resource id, so "name_sounds"
        // must hold a valid id. The fallback is R.string.none.
        binding.tvSounds.setText(savedSound)
        //sound----


        ViewHelpers.setOnClick(binding.tvCancel, AlarmDialogCallback(this, 0))

        // Each view gets its own AlarmDialogCallback holding this dialog and a number: 0 for
        // cancel, 1 for add, 3 for repeat and 5 for sounds.
        ViewHelpers.setOnClick(binding.tvAddTime, AlarmDialogCallback(this, 1))
        ViewHelpers.setOnClick(binding.llRepeat, AlarmDialogCallback(this, 3))

        ViewHelpers.setOnClick(binding.llSounds, AlarmDialogCallback(this, 5))

        // The ad goes into frAds under the key "native_add_reminder" with shimmer, native and meta
        // layouts. It is tied to viewLifecycleOwner, and the returned manager is kept so onResume
        // can reload it.
        nativeManager = AdsHelper.loadNativeAd(
            requireActivity(),
           viewLifecycleOwner,
            binding.frAds,
            "native_add_reminder",
            R.layout.shimmer_native_btn_top_small,
            R.layout.layout_native_btn_top_small,
            R.layout.ads_native_meta_small,
        )

        val sharedPreferences = requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
        sharedPreferences.edit()
        // The "native_template" flag comes from the preferences file named after the package,
        // defaulting to false. It is only logged, together with the ID list AdmobApi gives for the
        // same name.
        var isLayout = requireContext().getSharedPreferences(requireContext().packageName,Context.MODE_PRIVATE).getBoolean("native_template",false)
        Log.d("eeeeeeeeeee", "nativeManager: $isLayout")
        Log.d("eeeeeeeeeee", "nativeManager:1 ${AdmobApi.getInstance().getListIDByName("native_template")}")


    }

    companion object{

        const val defaultValue = 0

    }








}
