package app.drinks

import androidx.fragment.app.Fragment
import app.dialogs.CalendarDialog
import com.welvora.ads.util.manager.native_ad.NativeManager

/**
 * The parts of the cup-selection screen that its "add" action (DeferredAction kind 6) uses: its
 * native ad, which tab is shown, and the custom cup entry. The screen's own layout is not in the
 * sources, and nothing opens it.
 */
class CupSelectionFragment : Fragment() {
    var nativeManager: NativeManager? = null

    /** Whether the custom-drink tab is the one shown. */
    var isCustomTab: Boolean = false

    /** The amount last typed into the custom cup entry. */
    var customAmount: Int? = null

    /** Custom cup entry: the typed amount becomes [customAmount]. */
    val customizeCupDialog: CalendarDialog by lazy {
        CalendarDialog(requireContext()) { amount -> customAmount = amount.toIntOrNull() }
    }
}
