/*
 * Gives default implementations for a bitmap pool, a renderer factory and view utilities, plus
 * static helpers for navigation and lifecycle. The pool keeps no bitmaps: put recycles the bitmap,
 * and get and getDirty allocate a new one. Most hooks do nothing or return their input unchanged.
 * updateCardPadding keeps a card's RoundRectDrawable in step with its config and then sets shadow
 * padding from RoundRectPadding. The companion holds static state shared by every instance: the
 * reflected mViewFlags field and whether it has been looked up.
 */
package app.support

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.cardview.widget.CardView
import androidx.lifecycle.ReportLifecycleCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ReportFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.all.CacheConfig
import app.compat.ViewUtilsApi
import app.functions.DataStoreUpdater
import app.functions.ItemCollector
import androidx.navigation.Navigator
import app.navigation.NavigatorNameCache
import app.render.CardRenderer
import app.render.Renderer
import app.render.RenderParams
import app.render.RendererFactory
import java.lang.reflect.Field
import kotlin.math.ceil
import androidx.navigation.NavType
import org.xmlpull.v1.XmlPullParserException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

open class LibraryDefaults : BitmapPool, RendererFactory, ViewUtilsApi {


    /**
     * The bitmap is recycled at once, not kept, so a caller must not draw it after handing it to
     * put.
     */
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }
    /**
     * Always allocates, because put never stores anything that could be reused.
     */
    override  fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap{
        return Bitmap.createBitmap(width, height, config)
    }
    /**
     * Same allocation as get; both return a new mutable bitmap of the given size and config.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }
    // Keeps nothing, so there is no size to cap and no memory to free.
    override fun getMaxSize(): Long = 0

    /**
     * This method, clearMemory and trimMemory have no effect, since the pool holds no bitmaps.
     */
    override fun setSizeMultiplier(sizeMultiplier: Float) {
    }

    override fun clearMemory() {
    }

    override fun trimMemory(level: Int) {
    }

    open fun onReset() {
    }

    /**
     * By default no span is ignored and the connection and key listener below pass through
     * unchanged; subclasses override to change this.
     */
    open fun shouldIgnoreSpan(spannable: Spannable): Boolean{
        return false
    }
    open fun wrapInputConnection(connection: InputConnection,  outAttrs: EditorInfo): InputConnection {
        return connection
    }
    override fun onDetachView() {

    }



    override fun onDataChanged(index: Int, data: Any?) {
    }


    override fun onFlagChanged(flag: Int) {

    }
    override fun onFinish() {

    }
    open fun onVisibilityChanged(visible: Boolean) {

    }







    override fun createRenderer(params: RenderParams): Renderer {
        // Destructuring is by position (component1 to component4), so reordering RenderParams'
        // properties changes what CardRenderer receives; the local params shadows the parameter.
        val (adapterData, config, timeProvider, params) = params
        return CardRenderer(adapterData, config, timeProvider, params)
    }



    open fun wrapKeyListener(keyListener: KeyListener): KeyListener {
        return keyListener
    }

    /**
     * Recomputes shadow padding for the card; the drawable is only touched when its padding, compat
     * padding or corner-overlap actually changed.
     */
    open fun updateCardPadding(config: CacheConfig, padding: Float) {
        // These casts throw ClassCastException unless the config holds a RoundRectDrawable and a
        // CardView.
        val background = config.cardBackground as RoundRectDrawable
        val useCompatPadding = (config.cardView as CardView).useCompatPadding
        val preventCornerOverlap = config.preventCornerOverlap
        // The drawable is written only on a change, which avoids a bounds update and redraw when
        // nothing moved.
        if (
            padding != background.padding ||
            background.insetForPadding != useCompatPadding ||
            background.insetForRadius != preventCornerOverlap
        ) {
            background.padding = padding
            background.insetForPadding = useCompatPadding
            background.insetForRadius = preventCornerOverlap
            // Bounds are recomputed before invalidateSelf, so the redraw uses the new padding.
            background.updateBounds(null)
            background.invalidateSelf()
        }

        // Without compat padding the shadow padding is zero, and the calculation below is skipped.
        if (!(config.cardView as CardView).useCompatPadding) {
            config.setShadowPadding(0, 0, 0, 0)
            return
        }

        val cardBackground = config.cardBackground as RoundRectDrawable
        // This reads the padding just written above, so it equals padding.
        val maxElevation = cardBackground.padding
        val cornerRadius = cardBackground.radius

        // With padding 4, radius 8 and corner overlap prevented: horizontal is 4 + (1 - cos 45°) ×
        // 8 ≈ 6.34, rounded up to 7; vertical is 4 × 1.5 + 2.34 ≈ 8.34, rounded up to 9. Without
        // overlap prevention they are 4 and 6.
        val horizontalPadding = ceil(
            RoundRectPadding.calculateHorizontalPadding(
                maxElevation,
                cornerRadius,
                config.preventCornerOverlap
            ).toDouble()
        ).toInt()
        val verticalPadding = ceil(
            RoundRectPadding.calculateVerticalPadding(
                maxElevation,
                cornerRadius,
                config.preventCornerOverlap
            ).toDouble()
        ).toInt()

        // The horizontal value goes in the first and third arguments, the vertical value in the
        // second and fourth.
        config.setShadowPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    // Writes the visibility bits of View.mViewFlags through reflection
    open fun setViewFlags(flags: Int,view: View) {
        // The field lookup runs once per process. viewFlagsFetched is set even when the field is
        // missing, so the lookup is not retried, and viewFlagsField stays null, making every later
        // call do nothing.
        if (!viewFlagsFetched) {
            try {
                val field: Field = View::class.java.getDeclaredField("mViewFlags").also {
                    it.isAccessible = true
                }
                viewFlagsField = field
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        viewFlagsField?.let {
            try {
                val oldFlags: Int = it.getInt(view)
                // Clears the bits of mask 12 (binary 1100), then ORs in flags; for example, old
                // 0b1101 with flags 0b0100 gives 0b0101. If access fails, the view is left
                // unchanged.
                it.setInt(view, (oldFlags and 12.inv()) or flags)
            } catch (e: IllegalAccessException) {
            }
        }
    }

    open fun onRelease() {
    }

    companion object{
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFetched = false

        // Runs the collected clean-up actions after the update; the first failure is rethrown with later ones suppressed
        suspend fun runAllSuspend(list: List<Any?>, dataStoreUpdater: DataStoreUpdater) {
            // ItemCollector fills actions while updateData runs. The actions run only after
            // updateData returns, so if updateData throws, none of them run.
            val actions = ArrayList<suspend () -> Unit>()
            dataStoreUpdater.updateData(ItemCollector(list, actions))
            var firstFailure: Throwable? = null
            // Every action runs even after an earlier one fails. If A and C fail and B succeeds, B
            // still runs and A's throwable is thrown with C's suppressed.
            for (action in actions) {
                try {
                    action()
                } catch (failure: Throwable) {
                    if (firstFailure == null) {
                        firstFailure = failure
                    } else {
                        firstFailure!!.addSuppressed(failure)
                    }
                }
            }
            firstFailure?.let { throw it }
        }


        fun checkArgumentType(
            value: TypedValue,
            navType: NavType<*>?,
            type: NavType<*>,
            typeName: String,
            foundType: String
        ): NavType<*> {
            // A null navType takes the expected type, an equal one is returned, and any other one
            // throws with the value's data in the message.
            if (navType == null || navType == type) {
                return navType ?: type
            }
            throw XmlPullParserException(StringBuilder("Type is ").append(typeName).append(" but found ").append(foundType).append(": ").append(value.data).toString())
        }
        fun buildDeepLink(pkg: String?): String {
            // A null package gives an empty string, not a link.
            return if (pkg != null) "android-app://androidx.navigation/".plus(pkg) else ""
        }

        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // Activities whose lifecycle is not a LifecycleRegistry receive no event here.
            if (activity is LifecycleOwner) {
                val lifecycle = activity.getLifecycle()
                if (lifecycle is LifecycleRegistry) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }



        fun getResourceNameOrId(resId: Int, context: Context): String {
            var name: String
            // Ids up to 16777215 are returned as their digits without a lookup, so 42 gives "42".
            // Larger ids are looked up and fall back to their digits when the resource is not
            // found.
            if (resId <= 16777215) {
                name =
                    Integer.toString(resId)
            } else try {
                name = context.getResources().getResourceName(
                    resId
                )
            } catch (e: Resources.NotFoundException) {
                name =
                    Integer.toString(resId)
            }
            return name
        }

        fun getNavigatorName(navigatorClass: Class<*>): String {
            // The cache is shared. A missing or blank annotation throws before anything is cached,
            // so the next call checks the annotation again.
            val cache: MutableMap<Class<*>, String> = NavigatorNameCache.navigatorNames
            var name = cache.get(navigatorClass)
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(
                    Navigator.Name::class.java
                )
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for ".plus(navigatorClass.getSimpleName()))
                }
                cache[navigatorClass] = name
            }
            return name
        }
        fun registerLifecycleDispatcher(activity: Activity) {
            // On Android Q and later, lifecycle callbacks are also registered on every call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(ReportLifecycleCallbacks())
            }
            val manager = activity.fragmentManager
            // The tag check stops repeated calls from adding a second report fragment.
            // executePendingTransactions attaches the fragment before this method returns.
            if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                manager.beginTransaction().add(
                    ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
                ).commit()
                manager.executePendingTransactions()
            }
        }
    }



}
