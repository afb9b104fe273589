package app.navigation

/** Navigator names already read from their classes' annotations. */
object NavigatorNameCache {
    @JvmField
    val navigatorNames: MutableMap<Class<*>, String> = mutableMapOf()
}
