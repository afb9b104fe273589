package app.render

/** Makes a renderer from its params. */
interface RendererFactory {
    fun createRenderer(params: RenderParams): Renderer
}
