/*
 * Bottom sheet that lets the user pick an alarm sound from a fixed list of string resources.
 * onCreateView inflates the layout, checks that the required views exist and builds the binding.
 * onViewCreated then reads the saved pick from preferences, fills the list and wires the back and
 * OK buttons. OK writes two preferences, the chosen string id and a playable resource URI, before
 * passing the id to host and dismissing. onStart keeps the sheet fully expanded and stops it being
 * dragged.
 */
package dialogs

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
import model.AlarmItem
import com.brivodex.waterreminder.watertracker.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import alarm.setup.AddAlarmDialog
import alarm.setup.AlarmDialogCallback
import databinding.DialogRepeatAlarmBinding
import prefs.AppPreferences

/**
 * host runs once per OK press with the chosen string resource id, after both preferences have been
 * written.
 */
class SoundsDialog(var host: (Int) -> Unit) : BottomSheetDialogFragment() {

    /** The system recreates the sheet through this one; onCreate gives it its host back. */
    constructor() : this({})

    /**
     * Lazy because requireContext throws until the fragment is attached; the first access, in
     * onViewCreated, comes after that.
     */
    val prefs: Lazy<AppPreferences> = lazy { AppPreferences(requireContext()) }

    companion object {
        const val UNSET = 0
    }

    /**
     * Set in onCreateView only when every required view is found, so onViewCreated, which runs
     * later, can rely on it.
     */
    lateinit var binding: DialogRepeatAlarmBinding
    val soundList = arrayListOf<Int>()
    /**
     * Holds the none entry until onViewCreated replaces it with the saved value.
     */
    var selectedSound = R.string.none

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is built, which is why it
        // sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
        // Recreated after a rotation or restore: the add sheet that showed it shows the sound.
        if (savedInstanceState != null) (parentFragment as? AddAlarmDialog)?.let { sheet -> host = { AlarmDialogCallback(sheet, 4).invoke(it) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_sounds_alarm, container, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.iv_back
        // Each lookup runs only if the one before it succeeded, and id moves forward first; if
        // recyclerView is missing, id still equals R.id.recyclerView when control falls through.
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (ivBack != null) {
            id = R.id.materialCardView
            // materialCardView and textView5 are only checked for presence; neither is kept in the
            // binding.
            if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.materialCardView) != null) {
                id = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    id = R.id.textView5
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.textView5) != null) {
                        id = R.id.tv_ok
                        val tvOk = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ok)
                        if (tvOk != null) {
                            binding = DialogRepeatAlarmBinding(view as LinearLayout, ivBack, recyclerView, tvOk, 1)

                            arguments?.let {
                                val alarmModel = it.getSerializable("alarm_model") as AlarmItem
                            }
                            soundList.clear()
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package-qualified name of that id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The safe cast gives null if the dialog is not a BottomSheetDialog, and then the sheet is
        // left as it is.
        val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
            // Forced fully open and locked there, so the list never shows half collapsed.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to R.string.none when nothing has been saved yet.
        val savedSound = prefs.value.preferences.getInt("name_sounds", R.string.none)
        selectedSound = savedSound

        // Insertion order is the display order, with none first.
        val sounds = arrayListOf<Int>()
        sounds.apply {
            add(R.string.none)
            add(R.string.ringtone1)
            add(R.string.ringtone2)
            add(R.string.ringtone3)
            add(R.string.ringtone4)
            add(R.string.ringtone5)
        }

        // Picking an item only updates selectedSound. Nothing is saved until OK is pressed, and OK
        // without a pick keeps the saved sound.
        val adapter = SoundAdapter(savedSound, sounds) { sound: Int ->
            selectedSound = sound
        }
        binding.recyclerView.adapter = adapter

        ViewHelpers.setOnClick(binding.ivBack) {
            dismiss()
        }
        ViewHelpers.setOnClick(binding.tvOk) {
            // name_sounds keeps the string id, so the next opening starts from this pick.
            prefs.value.putInt("name_sounds", selectedSound)
            // The receiver plays uri_sounds: the raw sound named like the chosen string, or none.
            val soundName = resources.getResourceEntryName(selectedSound)
            prefs.value.editor.putString("uri_sounds", if (selectedSound == R.string.none) "" else "android.resource://${requireContext().packageName}/raw/$soundName").apply()
            // Called after both values are stored, so host sees the new preferences.
            host(selectedSound)
            dismiss()
        }
        // Runs every time the view is created, recreation included.
        ViewHelpers.logEvent(requireContext(), "sound_click")
    }

}
