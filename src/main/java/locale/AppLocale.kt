package locale

import android.content.Context
import android.content.res.Configuration

import app.language.LanguageItem

import com.brivodex.waterreminder.watertracker.R

import java.util.Locale

import prefs.PrefsHelper

/**
 * The app language: the code saved under KEY_LANGUAGE in "data", applied to the screens' resources
 * and to the default locale. [locale] (also read as [current] and [currentLocale]) holds the last
 * one set.
 */
object AppLocale {
    @JvmStatic
    var locale: Locale = Locale.getDefault()

    var current: Locale
        get() = locale
        set(value) { locale = value }

    var currentLocale: Locale
        get() = locale
        set(value) { locale = value }

    // The saved language, or the device's when none is saved
    @JvmStatic
    fun getLocale(context: Context): Locale {
        val code = PrefsHelper.getString(context, "data", Context.MODE_PRIVATE, "KEY_LANGUAGE", "")
        return if (code.isNullOrEmpty()) Locale.getDefault() else Locale(code)
    }

    @JvmStatic
    fun applyLocale(context: Context?) {
        if (context == null) return
        locale = getLocale(context)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @JvmStatic
    fun apply(context: Context?) = applyLocale(context)

    // The languages the app offers, each with its code as Locale.getLanguage() reports it
    @JvmStatic
    fun getLanguages(): List<LanguageItem> = listOf(
        LanguageItem("en", "English"),
        LanguageItem("hi", "हिन्दी"),
        LanguageItem("es", "Español"),
        LanguageItem("de", "Deutsch"),
        LanguageItem("pt", "Português"),
        LanguageItem("fr", "Français"),
        LanguageItem("in", "Indonesia")
    )

    @JvmStatic
    fun getLanguageItems(): List<LanguageItem> = getLanguages()

    // The repeat-day labels, Monday to Sunday
    @JvmStatic
    fun getWeekDays(context: Context): ArrayList<String> = arrayListOf(
        R.string.every_monday, R.string.every_tuesday, R.string.every_wednesday, R.string.every_thursday,
        R.string.every_friday, R.string.every_saturday, R.string.every_sunday
    ).mapTo(ArrayList()) { context.getString(it) }
}
