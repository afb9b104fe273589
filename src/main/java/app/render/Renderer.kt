package app.render

/** Something that renders one card. */
interface Renderer
