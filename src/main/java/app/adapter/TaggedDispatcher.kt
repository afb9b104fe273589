/*
 * Packs several unrelated callback roles into one class: image decode and encode hooks, transport
 * backend lookup, crash report sending, ad reward and SDK init callbacks, and bottom-sheet inset
 * handling. Its two untyped fields, first and second, hold whatever the chosen role needs, and
 * kind picks the branch where one method serves more than one role. Each constructor fills first
 * and second for one role, and each method casts them back to the types it expects, so calling a
 * method on an instance built for another role fails with a ClassCastException. Some state is
 * filled lazily, such as the backend map that is built on the first lookup. The two synchronized
 * registry methods share an ordered key list and a key-to-list map.
 */
package app.adapter

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.datatransport.runtime.backends.BackendFactory
import com.mbridge.msdk.foundation.same.net.Aa
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.SDKInitStatusListener

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference

import analytics.EventReceiver
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks
import app.imaging.TypedDrawableResource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import androidx.collection.ArrayMap
import crash.CrashController
import crash.ReportSendTask
import creation.ContextHolder
import creation.ContextSettings
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import javax.inject.Provider
import files.FileStore
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.internal.ViewUtils
import metrics.Measure
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import registry.RegistryEntry
import com.bumptech.glide.load.engine.Resource
import settings.AppSettings
import sheet.SheetInsetsHandler
import source.InputSource
import com.bumptech.glide.util.ExceptionPassthroughInputStream
import tasks.IndexedCallable

/**
 * Multi-purpose implementation whose behaviour and field contents are selected by [kind].
 */
class TaggedDispatcher : ResourceEncoder<Any>, DecodeCallbacks, SDKInitStatusListener, RewardItem, Provider<Any>, OnApplyWindowInsetsListener,
    Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?> {
    /**
     * Selects the role. getAmount and getType branch on 10 versus any other kind,
     * then(appSettings) branches on 27, and the kind-only constructor uses it to choose the
     * initial field contents.
     */
    @JvmField
    var kind: Int = 0
    /**
     * First payload slot; its type depends on the role, for example a Context, an ordered key
     * list, a marker file name or an init callback.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second payload slot, usually the helper or cache the role works with; getBackendFactory
     * treats null here as a map not yet built.
     */
    @JvmField
    var second: Any? = null
    /**
     * Stores only kind; extra is not kept, so both fields stay null until they are set directly.
     */
    constructor(kind: Int, extra: Int) {
        this.kind = kind
    }
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }
    /**
     * Takes second before first, so swapping the two argument values stores them in the opposite
     * fields compared with the constructor above.
     */
    constructor(second: Any?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }
    /**
     * Builds the ad-init listener role (kind 22): first holds the callback that onInitSuccess and
     * onInitFail report to, and second holds a Handler on the main looper.
     */
    constructor(
        initializationCompleteCallback: Any,
    ) {
        kind = 22

        second = Handler(Looper.getMainLooper())
        first = initializationCompleteCallback
    }
    /**
     * Alarm role (kind 7), which keeps the context in first and its AlarmManager in second.
     */
    constructor(context: Context) {
        kind = 7
        this.first=context

        // The non-null cast throws if the service is unavailable.
        second = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
    /**
     * Seeds the fields for each kind: kind 6 gets the ordered key list and key-to-list map used by
     * addToMultiMap and findAssignableValues, kind 17 gets an empty name and a list, and kind 18
     * gets only a map.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            6 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }
            17 -> {
                first = ""
                second = ArrayList<Any?>()
            }
            18 -> second = HashMap<Any?, Any?>()
            // These kinds keep both fields unset.
            12, 13, 14 -> {}

            else -> {
                // Any kind not listed above, including 0, gets an AtomicReference and an ArrayMap.
                first = AtomicReference<Any?>()
                second = ArrayMap<Any?, Any?>()
            }
        }
    }

    /**
     * Keeps only the context and leaves second null, which getBackendFactory reads as a map that
     * is still to be built.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        second = null
        this.first = context
    }


    /**
     * Wraps the raw source and delegates to the SourceAdapter constructor, so both paths end as
     * kind 0.
     */
    constructor(source: InputSource) : this(SourceAdapter(source))
    constructor(source: SourceAdapter) {
        kind = 0
        second = app.adapter.DispatcherState(1)
        first = source
    }
    constructor(task: Callable<*>) {
        kind = 8
        // The latch is created before the task is submitted, so it already exists when the
        // callable, which receives this instance, runs on the Facebook SDK executor.
        second = CountDownLatch(1)
        com.facebook.FacebookSdk.getExecutor().execute(FutureTask(IndexedCallable(2, this, task)))
    }
    constructor(inputs: Measure, outputs: Measure) {
        kind = 19
        if (!(0.0f <= 0.0f)) {
            throw IllegalArgumentException()
        }
        first = inputs
        second = outputs
    }
    /**
     * Creates an empty file named by first inside the store's directory. createNewFile returns
     * false without error if the file already exists, and an IOException is logged rather than
     * thrown.
     */
    fun createMarkerFile() {
        try {
            val store = second as FileStore
            val name = first as String
            File(store.directory as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + (first as String), e)
        }
    }
    /**
     * Returns the BackendFactory registered for backendName. The name map is built from service
     * metadata on the first call and cached in second, so later calls skip the package manager.
     */
    fun getBackendFactory(backendName: String?): BackendFactory? {
        if (second as Map<*, *>? == null) {
            val applicationContext = first as Context
            var metadata: Bundle? = null
            try {
                val packageManager = applicationContext.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    // Without GET_META_DATA metaData would be null and no backends would be
                    // found.
                    val serviceInfo =
                        packageManager.getServiceInfo(
                            ComponentName(
                                applicationContext,
                                TransportBackendDiscovery::class.java,
                            ),
                            PackageManager.GET_META_DATA,
                        )
                    // A null result here leaves metadata null, so the empty-map path below is
                    // taken.
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                    } else {
                        metadata = serviceInfo.metaData
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
            }
            if (metadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends.",
                )
                // Caching an empty map means a failed metadata read is not retried on later calls.
                second = emptyMap<String?, String>()
            } else {
                val map = HashMap<String?, String?>()
                for (key in metadata.keySet()) {
                    val value = metadata[key]
                    // Only string values under keys with the prefix count; for example, key
                    // "backend:cct" with value "a.B, c.D" maps both a.B and c.D to "cct".
                    if (value is String && key.startsWith("backend:")) {
                        val backendClasses = value.split(",")
                        for (rawClass in backendClasses) {
                            val className = rawClass.trim { it <= ' ' }
                            if (!className.isEmpty()) {
                                // substring(8) drops the eight-character "backend:" prefix; a
                                // class listed under two keys keeps whichever key is read last.
                                map[className] = key.substring(8)
                            }
                        }
                    }
                }
                second = map
            }
        }
        val className = (second as Map<String?, String?>)[backendName]


        if (className != null) {
            // The class must subclass BackendFactory and have a no-argument constructor; the
            // reflection failures caught below are logged and fall through to return null.
            try {
                return Class.forName(className)
                    .asSubclass(BackendFactory::class.java)
                    .getDeclaredConstructor()
                    .newInstance()
            } catch (e: ClassNotFoundException) {
                Log.w("BackendRegistry", String.format("Class %s is not found.", className), e)
            } catch (e: IllegalAccessException) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e)
            } catch (e: InstantiationException) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e)
            } catch (e: NoSuchMethodException) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e)
            } catch (e: InvocationTargetException) {
                Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e)
            }
        }
        return null
    }
    /**
     * Registers key once in the ordered list and returns its handler list, creating and storing an
     * empty list on first use; the stored list itself is returned, so callers can append to it
     * directly.
     */
    @Synchronized
    fun addToMultiMap(key: String?): MutableList<Any?> {

        // The contains check keeps keys unique, so findAssignableValues visits each key once, in
        // first-registration order.
        if (!(first as MutableList<String?>).contains(key)) {
            (first as MutableList<String?>).add(key)
        }
        var requestHandlers = (second as MutableMap<String?, MutableList<Any?>>)[key]
        if (requestHandlers == null) {
            requestHandlers = ArrayList<Any?>()
            (second as MutableMap<String?, MutableList<Any?>>)[key] = requestHandlers
        }
        return requestHandlers
    }
    /**
     * Walks the keys in registration order and collects an entry's resourceClass when the entry
     * accepts srcType and the class is assignable to targetType, skipping duplicates. targetType
     * is dereferenced only after a data class matches.
     */
    @Synchronized
    fun findAssignableValues(
        srcType: Class<*>?, targetType: Class<*>?,
    ): ArrayList<Any?> {
        val matchingRequestHandlers = ArrayList<Any?>()
        for (registeredKey in first as MutableList<String?>) {
            // Keys with no stored list are skipped.
            val entry = (second as MutableMap<String?, MutableList<RegistryEntry>>)[registeredKey] ?: continue
            for (handlerData in entry) {
                if (handlerData.dataClass.isAssignableFrom(srcType) &&
                    targetType!!.isAssignableFrom(handlerData.resourceClass)
                    && !matchingRequestHandlers.contains(handlerData.resourceClass)
                ) {
                    matchingRequestHandlers.add(handlerData.resourceClass)
                }
            }
        }

        return matchingRequestHandlers
    }
    /**
     * Takes the array from the pool in second when one is set, otherwise allocates a fresh array
     * of the requested size.
     */
    public fun obtainByteArray(size: Int): ByteArray {
        return if (second as ArrayPool? == null) {
            ByteArray(size)
        } else (second as ArrayPool).get(
            size, ByteArray::class.java
        ) as ByteArray
    }

    /**
     * Routes a named event to one of two receivers: params whose _o equals "clx" go to first, and
     * all others go to second. A Bundle with no name is only logged.
     */
    fun logAnalyticsEvent(message: Int, extras: Bundle) {
        val msg = String.format(
            Locale.US, "Analytics listener received message. ID: %d, Extras: %s", message, extras,
        )

        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }

        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            // Missing params become an empty Bundle, which routes the event to second.
            if (params == null) {
                params = Bundle()
            }
            val logger: EventReceiver?
            if ("clx" == params.getString("_o")) {
               logger = first as EventReceiver?
            } else {
               logger = second as EventReceiver?
            }
            // A null receiver drops the event without error.
            logger?.onEvent(name, params)
        }
    }
    /**
     * If the wrapped stream recorded an exception during decoding, the decoded bitmap is put back
     * into the pool before the exception is rethrown.
     */
    override fun onDecodeComplete(sink: BitmapPool, data: Bitmap) {
        val exception = (second as ExceptionPassthroughInputStream).exception
        if (exception != null) {
            if (data != null) {
                sink.put(data)
            }
            throw exception
        }
    }
    /**
     * Builds a new ContextHolder on every call and asks both providers again each time, because
     * nothing is cached.
     */
    override fun get(): Any {
        val context = (first as Provider<*>).get() as Context
        val settings = (second as Provider<*>).get()
        return ContextHolder(context, settings as ContextSettings)
    }

    /**
     * Kind 10 reads a RewardInfo and turns any failure into 0 after logging it; every other kind
     * reads a PAGRewardItem, whose errors propagate.
     */
    override fun getAmount(): Int {
        when (kind) {
            10 -> {
                try {
                    return (first as RewardInfo).getRewardAmount().toInt()
                } catch (e: Exception) {
                    Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
                    return 0
                }
            }

            else -> {
                return (first as PAGRewardItem).getRewardAmount()
            }
        }
    }

    /**
     * Uses the same kind split as getAmount but has no fallback, so an exception in either branch
     * propagates.
     */
    override fun getType(): String {
        when (kind) {
            10 -> {
                return (first as RewardInfo).getRewardName()
            }

            else -> {
                return (first as PAGRewardItem).getRewardName()
            }
        }
    }


    /**
     * Unwraps the drawable's bitmap into a BitmapResource backed by the pool in first and hands it
     * to the bitmap encoder in second; data must hold a BitmapDrawable or the cast fails.
     */
    override fun encode(data: Resource<Any>, file: File, options: Options): Boolean {
        val bitmap = (data.get() as BitmapDrawable).bitmap
        val wrapper = BitmapResource(bitmap, first as BitmapPool)
        return (second as ResourceEncoder<Bitmap>).encode(wrapper, file, options)
    }

    /**
     * Delegates to the same encoder that encode uses, so the strategy matches it.
     */
    override fun getEncodeStrategy(options: Options): com.bumptech.glide.load.EncodeStrategy {
        return (second as ResourceEncoder<*>).getEncodeStrategy(options)
    }


    /**
     * Padding is rebuilt from the initial padding in second plus the current inset, so repeated
     * inset dispatches do not add the inset twice.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val handler = first as SheetInsetsHandler
        val initialPadding = second as ViewUtils.RelativePadding
        val start = initialPadding.start
        val end = initialPadding.end
        val bottom = initialPadding.bottom
        val systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val gestureInsets = windowInsets.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures())
        val behavior = handler.behavior
        // The top inset is always recorded, whatever the padding flags say.
        behavior.insetTop = systemInsets.top
        val isRtl = ViewUtils.isLayoutRtl(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        if (behavior.paddingBottomSystemWindowInsets) {
            val bottomInset = windowInsets.systemWindowInsetBottom
            behavior.insetBottom = bottomInset
            // Example: an initial bottom of 16 and a bottom inset of 48 give a bottom padding of
            // 64.
            paddingBottom = bottomInset + bottom
        }
        val left = systemInsets.left
        if (behavior.paddingLeftSystemWindowInsets) {
            // In RTL the left edge is the end side; for example, with start 8, end 12 and a left
            // inset of 24, RTL gives 36 and LTR gives 32.
            paddingLeft = (if (isRtl) end else start) + left
        }
        val right = systemInsets.right
        if (behavior.paddingRightSystemWindowInsets) {
            paddingRight = (if (!isRtl) end else start) + right
        }
        // The cast requires layout params that support margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        // Margins are compared first, so layoutParams is reassigned, which requests a new layout,
        // only when a value actually changed.
        if (behavior.marginLeftSystemWindowInsets && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginsChanged = true
        }
        if (behavior.marginRightSystemWindowInsets && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginsChanged = true
        }
        if (behavior.marginTopSystemWindowInsets && layoutParams.topMargin != systemInsets.top) {
            layoutParams.topMargin = systemInsets.top
            marginsChanged = true
        }
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        // Top padding is left as it is; the top inset goes to behavior.insetTop and, when enabled,
        // to the top margin instead.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = handler.handleGestureInsets
        if (handleGestureInsets) {
            behavior.gestureInsetBottom = gestureInsets.bottom
        }
        // The peek height depends on the bottom and gesture insets, so it is recomputed only when
        // either of them could have changed.
        if (behavior.paddingBottomSystemWindowInsets || handleGestureInsets) {
            behavior.updatePeekHeight()
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }
    override fun onInitFail(errorMsg: String?) {
        // Wraps the message in an AdError with code 105, passes only its message to the callback
        // and logs the full error.
        var error = com.google.android.gms.ads.AdError(105, errorMsg ?: "", "com.google.ads.mediation.mintegral")
        (first as InitializationCompleteCallback).onInitializationFailed(error.getMessage())
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    // Invokes the SDK's private method "b" on a new instance before reporting success.
    override fun onInitSuccess() {
        // Any failure in the reflective call is printed and ignored, so success is still reported
        // afterwards.
        try {
            val instance = Aa()
            val methodB: Method = Aa::class.java.getDeclaredMethod("b", String::class.java)
            methodB.setAccessible(true)
            methodB.invoke(instance, "Y+H6DFttYrPQYcIBiQKwJQKQYrN=")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        (first as InitializationCompleteCallback).onInitializationSucceeded()
    }



    /**
     * Delegates to the stream in first before the image bounds are read.
     */
    override fun onObtainBounds() {
        val stream = first as RecyclableBufferedInputStream
        stream.fixMarkLimit()
    }
    companion object {
        /**
         * Decodes through ImageDecoder with a header listener carrying the requested size and
         * options, and accepts only an AnimatedImageDrawable; any other drawable type raises an
         * IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeSource(
            source: ImageDecoder.Source, width: Int, height: Int, options: Options,
        ): TypedDrawableResource {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DefaultOnHeaderDecodedListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return TypedDrawableResource(drawable, 2)
        }
    }

    /**
     * Ignores the finished task and returns the result of the Callable in first as the
     * continuation's value; an exception thrown by call fails the resulting task.
     */
    override fun then(task: Task<Any?>): Any? {
        return (first as Callable<*>).call()
    }
    /**
     * Kind 27 handles settings at startup: null settings end with a completed null task, otherwise
     * pending events are logged, cached reports are sent on the executor in first and
     * unsentReportsHandled is completed. Any other kind treats the value as a Boolean and queues a
     * ReportSendTask on the controller's worker.
     */
    override fun then(appSettings: Any?): Task<Any?> {

        when (kind) {
            27 -> {
                if (appSettings as AppSettings? == null) {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Received null app settings at app startup. Cannot send cached reports",
                        null,
                    )
                    return Tasks.forResult<Any?>(null)
                }
                // The controller is reached through the ReportSendTask's value, which must be
                // another TaggedDispatcher holding a CrashController in second.
                val reportSending =
                    ((second as ReportSendTask).value as TaggedDispatcher).second as CrashController


                CrashController.logPendingEvents(reportSending)
                reportSending.reportCoordinator.sendReports(null, first as Executor?)
                reportSending.unsentReportsHandled.trySetResult(null)
                return Tasks.forResult<Any?>(null)
            }

            else -> {
                // A null Boolean is passed on to the new task unchanged.
                val enabled = appSettings as Boolean?
                return (second as CrashController).worker.submitTask(ReportSendTask(1, this, enabled))
            }
        }
    }

}
