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
import androidx.lifecycle.r0_2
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
import com.facebook.appevents.i_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView

class AddAlarmDialog(@JvmField var owner: AlarmToggleHandler?) : BottomSheetDialogFragment() {

    /** The system recreates the sheet through this one; onCreate gives it its owner back. */
    constructor() : this(null)

    lateinit var binding: DialogAddAlarmBinding
    @JvmField var alarmModel: AlarmItem? = null
    lateinit var newAlarmModel: AlarmItem
    @JvmField var nativeManager: NativeManager? = null
    @JvmField var alarmType: String = ""
    private val preferenceStore by lazy { AppPreferences(requireContext()) }
    private val pickerItems = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(2, R.style.BaseDialog)
        // Recreated after a rotation or restore: the reminders tab that showed it rebuilds its list.
        if (owner == null) owner = (parentFragment as? ReminderFragment)?.let { AlarmToggleHandler(it, 2) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_add_alaram, container, false)
        val i = R.id.fr_ads
        // Each required view is checked up front; a missing one fails inflation with its resource
        // name.
        val frAds = i_2.p(i, view) as FrameLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        val ivRepeat = i_2.p(R.id.iv_repeat, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_repeat)))
        val ivSounds = i_2.p(R.id.iv_sounds, view) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_sounds)))
        val linearLayout3 = i_2.p(R.id.linearLayout3, view) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.linearLayout3)))
        val llRepeat = i_2.p(R.id.ll_repeat, view) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ll_repeat)))
        val llSounds = i_2.p(R.id.ll_sounds, view) as LinearLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ll_sounds)))
        val materialCardView = i_2.p(R.id.materialCardView, view) as MaterialCardView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.materialCardView)))
        val pvHours = i_2.p(R.id.pv_hours, view) as PickerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pv_hours)))
        val pvMinutes = i_2.p(R.id.pv_minutes, view) as PickerView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.pv_minutes)))
        val rlAds = i_2.p(R.id.rl_ads, view) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rl_ads)))
        val textView5 = i_2.p(R.id.textView5, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.textView5)))
        val timePicker = i_2.p(R.id.timePicker, view) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.timePicker)))
        val tvAddTime = i_2.p(R.id.tv_add_time, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_add_time)))
        val tvCancel = i_2.p(R.id.tv_cancel, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_cancel)))
        val tvRepeat = i_2.p(R.id.tv_repeat, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_repeat)))
        val tvSounds = i_2.p(R.id.tv_sounds, view) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tv_sounds)))
        val view4 = i_2.p(R.id.view4, view) as View? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.view4)))
        // The binding receives only a subset of the views found above.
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
            alarmModel = this.getSerializable("alarm_model") as AlarmItem
        }

        // The passed alarm is copied, so edits change newAlarmModel and leave the original
        // untouched.
        alarmModel?.apply {
            newAlarmModel = AlarmItem(
                selected, id, soundId, theHour, theMinute, status
            )
        } ?: run {
            // A new alarm starts at 08:00 with status true and no repeat days or sound.
            newAlarmModel = AlarmItem(
                "", 0, "", 8, 0, true
            )
        }

        pickerItems.clear()
        val unselectedHourItems: ArrayList<String> = arrayListOf()
        val unselectedMinuteItems: ArrayList<String> = arrayListOf()
        // Hours are zero-padded to two digits ("00" to "23"), so list position i holds hour i.
        for (i in 0 until 24) {
            unselectedHourItems.add(if (i < 10) "0$i" else "$i")
        }
        binding.pvHours.setData(unselectedHourItems)
        // Tag 0 marks the hour picker; tag 1 below marks the minutes.
        binding.pvHours.setOnSelectListener(AlarmNumberListener(this, 0))
        binding.pvHours.setSelected(newAlarmModel.theHour)

        // Minutes "00" to "59", with position i again holding minute i.
        for (i in 0 until 60) {
            unselectedMinuteItems.add(if (i < 10) "0$i" else "$i")
        }
        binding.pvMinutes.setData(unselectedMinuteItems)
        binding.pvMinutes.setOnSelectListener(AlarmNumberListener(this, 1))
        binding.pvMinutes.setSelected(newAlarmModel.theMinute)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // nativeManager stays null until onViewCreated has loaded the ad, hence the safe call.
        nativeManager?.reloadAdNow()
    }

    // Expands the bottom sheet when the dialog is shown
    override fun onStart() {
        super.onStart()
        // If the dialog is not a l_2 or has no bottom sheet view, the default state is kept.
        val bottomSheetDialog = dialog as? BottomSheetDialog

        val bottomSheetInternal = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.isDraggable = false
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // newAlarmModel is set in onCreateView, which must keep running before this method.
        val titleRepeat = CalendarUtils.getRepeatTitle(requireContext(), newAlarmModel.selected)
        binding.tvRepeat.text = titleRepeat

        //sound----
        var selectedPosition = preferenceStore.sharedPreferences.getInt(
            "name_sounds",
            R.string.none
        )
        // The stored value is a string resource ID, not text; it defaults to R.string.none.
        binding.tvSounds.setText(selectedPosition)
        //sound----


        r0_2.G(binding.tvCancel, AlarmDialogCallback(this, 0))

        r0_2.G(binding.tvAddTime, AlarmDialogCallback(this, 1))
        r0_2.G(binding.llRepeat, AlarmDialogCallback(this, 3))

        r0_2.G(binding.llSounds, AlarmDialogCallback(this, 5))

        // The ad is bound to viewLifecycleOwner, so it follows the view rather than the fragment.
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
        var isLayout = requireContext().getSharedPreferences(requireContext().packageName,Context.MODE_PRIVATE).getBoolean("native_template",false)
        Log.d("eeeeeeeeeee", "nativeManager: $isLayout")
        Log.d("eeeeeeeeeee", "nativeManager:1 ${AdmobApi.getInstance().getListIDByName("native_template")}")


    }

    companion object{

        const val defaultValue = 0

    }








}
