package app.render

/** Renders a card from the adapter's data with the given config, clock and params. */
class CardRenderer(val adapterData: Any?, val config: Any?, val timeProvider: Any?, val params: Any?) : Renderer
