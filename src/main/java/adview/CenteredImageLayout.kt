/*
 * A RelativeLayout holding one ImageView, which every constructor creates. The view matches the
 * parent's size, is centered and adjusts its bounds to the image. mainImage hands that view to
 * code in the same module, and destroy clears its drawable and removes it from its parent.
 */
package adview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class CenteredImageLayout : RelativeLayout {
    /**
     * Set by initView in every constructor, so it is ready before mainImage or destroy can run.
     */
    private lateinit var imageView: ImageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        imageView = ImageView(context)

        // Center the image view
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(CENTER_IN_PARENT)
        imageView.layoutParams = layoutParams

        // Adjust view bounds
        imageView.adjustViewBounds = true

        // Add the image view to the layout
        addView(imageView)
        requestLayout()
    }

    /**
     * Afterwards the view has no image and no parent, though mainImage still returns it.
     */
    fun destroy() {
        imageView.setImageDrawable(null)
        if (imageView.parent != null) {
            val parentViewGroup = imageView.parent as ViewGroup
            parentViewGroup.removeView(imageView)
        }
    }

    internal val mainImage: ImageView
        /**
         * Get the main image of this layout.
         *
         * @return The main image.
         */
        get() = imageView
}
