package app.render

/** What a renderer is made from: the adapter's data, the config, the clock and extra params. */
data class RenderParams(val adapterData: Any?, val config: Any?, val timeProvider: Any?, val params: Any?)
