/*
 * Handles the home screen's click events with one function class whose behaviour is chosen by the
 * integer type fixed at construction, so HomeFragment creates one instance per click source. Codes
 * 0 and 1 come from the template list and receive a Template; the other codes receive the clicked
 * View. The handler reads and writes the fragment's shared state (selectedTemplate,
 * templateAdapter, nativeAdManager), so the add-drink path depends on a template having been
 * selected earlier. Adding a drink may show a rating prompt, makes sure a row exists for today,
 * stores the drink and then asks the fragment to redraw its progress.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewHelpers
import app.dialogs.EditTemplateDialog
import app.drink.db.TodayDrink
import app.drinkwater.db.DrinkWaterModel
import locale.AppLocale
import prefs.PrefsHelper
import app.schedule.BarcodeWriter as CalendarUtils
import app.template.Template
import com.welvora.ads.event.AdmobEvent
import com.brivodex.waterreminder.watertracker.App
import com.brivodex.waterreminder.watertracker.feature.history.HistoryActivity
import com.brivodex.waterreminder.watertracker.feature.tips.TipsActivity
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeClickHandler(
    private val fragment: HomeFragment,
    private val type: Int
) : (Any?) -> Unit {

    /**
     * The argument is cast without a check, so a value of the wrong type for the current code
     * throws ClassCastException. HomeFragment uses codes 0 to 5, and code 5 is handled by the else
     * branch.
     */
    override operator fun invoke(p: Any?) {
        when (type) {
            // selectedTemplate is set before the adapter is told, so the add-drink path (code 2)
            // uses the template the user just picked.
            0 -> {
                val template = p as Template
                fragment.selectedTemplate = template
                fragment.templateAdapter?.selectTemplate(template)
                fragment.nativeAdManager?.reloadAdNow()
            }

            1 -> {
                val deletedTemplate = p as Template
                fragment.nativeAdManager?.reloadAdNow()
            }

            2 -> {
                // add a drink from the selected template
                val view = p as View
                ViewHelpers.logEvent(fragment.requireContext(), "drink_click")

                fragment.nativeAdManager?.reloadAdNow()
                // App.clickCount is shared across the app and is incremented before the test, so
                // the prompt is considered when the count reaches 2, 5, 8 and so on.
                App.clickCount++
                if (App.clickCount % 3 == 2) {
                    val sharedPref =
                        fragment.requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                    // is_rated defaults to false, so the prompt keeps appearing on every third
                    // click until that key is stored as true.
                    val isRate = sharedPref.getBoolean("is_rated", false)
                    if (!isRate) {
                        fragment.showRatingDialog { }

                        val data = Bundle()
                        data.putString("position_rate", "home")
                        AdmobEvent.logEvent(fragment.requireContext(), "rate_show", data)
                    }
                }

                val date = CalendarUtils.getTodayDate(fragment.requireContext())
                val drinkWater = DatabaseHelper.getDay(date)
                // A DrinkWaterModel for today is built and passed to DatabaseHelper.insertDay only
                // when DatabaseHelper.getDay returns null for today's date.
                if (drinkWater == null) {
                    // Requires selectedTemplate and its amountWater to be non-null; otherwise the
                    // !! operators throw NullPointerException. The goal falls back to 1 when
                    // daily_goal is absent.
                    val model = DrinkWaterModel(
                        CalendarUtils.getTodayDate(fragment.requireContext()),
                        0,
                        "ml",
                        fragment.selectedTemplate!!.amountWater!!,
                        fragment.requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                            .getInt("daily_goal", 1),
                        true
                    )
                    DatabaseHelper.insertDay(model)
                }

                val context = fragment.requireContext()
                val now = Date()
                // Setting AppLocale.locale and Locale.setDefault changes the locale for the whole
                // process, not only for this timestamp.
                val language = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
                val locale = Locale(language)
                AppLocale.locale = locale
                Locale.setDefault(locale)
                val dateNow = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppLocale.locale).format(now)

                // The drink stores the timestamp built above, the selected template's amount, the
                // current goal and the template type as text. The unit is always "ml" here,
                // whatever unit_capacity holds.
                val drink = TodayDrink(
                    dateNow,
                    0,
                    fragment.selectedTemplate!!.amountWater!!,
                    fragment.requireContext().getSharedPreferences("data", Context.MODE_PRIVATE)
                        .getInt("daily_goal", 1),
                    fragment.selectedTemplate?.typeTemp.toString(),
                    "ml"

                    )
                DatabaseHelper.insertDrink(drink)
                // Runs after DatabaseHelper.insertDrink so the list, total and percentages include
                // the drink just added.
                fragment.refreshProgress()
            }

            3 -> {
                p as View
                fragment.startActivityOf(HistoryActivity::class.java)
                ViewHelpers.logEvent(fragment.requireContext(), "viewall_record_click")
            }

            4 -> {
                p as View
                ViewHelpers.logEvent(fragment.requireContext(), "tips_click")
                fragment.startActivityOf(TipsActivity::class.java)
            }

            else -> {
                p as View
                val dialog = EditTemplateDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean("isStatistics", false)
                        putBoolean("isDrinkWater", true)
                    }
                }
                dialog.show(fragment.getChildFragmentManager(), "dialog_water")
                dialog.onDismissCallback = FragmentAction(fragment, 6)
                fragment.nativeAdManager?.reloadAdNow()
                ViewHelpers.logEvent(fragment.requireContext(), "edit_click")
            }
        }
    }
}
