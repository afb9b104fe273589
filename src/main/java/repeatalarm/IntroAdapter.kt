/*
 * Feeds a RecyclerView in one of two modes fixed at construction by type: a list of weekday names
 * with a check mark per selected day, or full-screen intro pages mixed with a native ad page. The
 * two secondary constructors pick the mode. The weekday one stores the selected indexes in extra
 * and the day callback in payload. The intro one stores the listener in extra and leaves payload
 * null until an ad is set. getItemViewType, onCreateViewHolder and onBindViewHolder all branch on
 * type first, and in intro mode on the item's view type, so the holders they build and bind must
 * agree on that split.
 */
package repeatalarm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewHelpers
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.welvora.ads.service.AdmobApi
import com.welvora.ads.util.Admob
import com.brivodex.waterreminder.watertracker.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import app.ads.AdsHelper

import intro.IntroAdListener
import intro.IntroItem
import intro.IntroItemViewHolder
import intro.NativeAdListener
import intro.NativeAdViewHolder

import databinding.DeleteDialogBinding
import databinding.ItemIntroBinding

/**
 * The primary constructor is private, so only the two secondary constructors can build the
 * adapter, and each one fixes type together with what extra and payload hold.
 */
class IntroAdapter private constructor(
    @JvmField val context: Context,
    @JvmField val items: List<*>,
    // Selected day indexes for DAY_OF_WEEK, the intro listener for NATIVE_AD_INTRO_FULL_SCREEN
    @JvmField val extra: Any?,
    // Day click callback for DAY_OF_WEEK, the loaded native ad for NATIVE_AD_INTRO_FULL_SCREEN
    @JvmField var payload: Any?,
    @JvmField val type: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The same values under the names the shared lambda classes read (ad listener, day click callback)
    @JvmField val introListener = extra
    /**
     * Captured once at construction, so it keeps the weekday callback even if payload is later set
     * to null; the bind code itself reads payload, not this field.
     */
    @JvmField val dayCallback = payload

    // Handle DAY_OF_WEEK
    constructor(
        context: Context,
        weekDays: List<*>,
        selectedDays: ArrayList<*>,
        callback: (String, Boolean) -> Unit
    ) : this(context, weekDays, selectedDays, callback, DAY_OF_WEEK)

    // Handle NATIVE_AD_INTRO_FULL_SCREEN and initialize native ad if needed
    constructor(
        context: AppCompatActivity,
        arrayList: ArrayList<*>,
        adsNativeIntroListener: IntroAdListener
    ) : this(context, arrayList, adsNativeIntroListener, null, NATIVE_AD_INTRO_FULL_SCREEN) {
        // Load the native ad here
        if (AdsHelper.isEnabled(context, "native_intro_fullscreen")) {
            // Runs only when the named ad slot is enabled; otherwise payload stays null and the ad
            // page binds no ad. The listener is handed this adapter.
            Admob.getInstance().loadNativeAd(
                context,
                AdmobApi.getInstance().getListIDByName("native_intro_fullscreen"),
                NativeAdListener(this)
            )
        }
    }

    /**
     * In intro mode the item's enum ordinal is the view type, so the first constant maps to page
     * layout 0 and the second to ad layout 1; weekday mode always reports 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            NATIVE_AD_INTRO_FULL_SCREEN -> (items[position] as IntroItem).type.ordinal
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            DAY_OF_WEEK -> {
                // Weekday mode ignores viewType and always builds the plain row holder.
                val binding =
                    ItemIntroBinding.inflate(LayoutInflater.from(parent.context), parent)
                IntroItemViewHolder(binding)
            }
            else -> {
                when (viewType) {
                    0 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_intro, parent, false)
                        // missingId is advanced before each lookup, so the exception names the
                        // first required child that was absent; for example, if ivIntro is found
                        // but tv2 is not, the message reports tv2.
                        var missingId = R.id.ivIntro
                        val ivIntro = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIntro)
                        if (ivIntro != null) {
                            missingId = R.id.tv2
                            val tv2 = ViewBindings.findChildViewById<TextView>(view, R.id.tv2)
                            if (tv2 != null) {
                                missingId = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                if (tvTitle != null) {
                                    val binding = ItemIntroBinding(view as ConstraintLayout, ivIntro, tv2, tvTitle, 0)
                                    return IntroItemViewHolder(binding)
                                }
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    // The ad page needs the ad frame and the close icon, and the holder reuses
                    // DeleteDialogBinding for that pair.
                    1 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_intro_ads_native, parent, false)
                        var missingId = R.id.fr_ads
                        val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_ads)
                        if (frAds != null) {
                            missingId = R.id.iv_clear
                            val ivClear = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_clear)
                            if (ivClear != null) {
                                val binding = DeleteDialogBinding(view as ConstraintLayout, frAds, ivClear, 1)
                                return NativeAdViewHolder(binding)
                            }
                        }
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                    }
                    else -> throw IllegalArgumentException("Invalid view type")
                }
            }
        }
    }

    /**
     * Both modes show one row per item; in intro mode the ad page is itself one of the items
     * rather than an added row.
     */
    override fun getItemCount(): Int {
        return when (type) {
            DAY_OF_WEEK -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            DAY_OF_WEEK -> {
                val item = items[position] as String
                (holder as IntroItemViewHolder).binding.apply {
                    // Tapping a row flips the icon: selected is true when the icon was hidden
                    // before the tap, so hidden becomes VISIBLE and the callback gets (item,
                    // true). The callback receives the row's text and the new state, not its
                    // index.
                    ViewHelpers.setOnClick(root) {
                        val selected = ivIcon.visibility != View.VISIBLE
                        ivIcon.visibility = if (selected) View.VISIBLE else View.GONE
                        (payload as (String, Boolean) -> Unit).invoke(item, selected)
                    }
                    tvName.text = item
                    (extra as List<*>).onEach {
                        if (position == (it as Number).toInt()) {
                            ViewHelpers.show(ivIcon)
                        }
                    }
                }
            }

            else -> {
                val item = items[position] as IntroItem
                // Branches on the holder's own view type, which onCreateViewHolder took from the
                // item's enum ordinal.
                when (holder.itemViewType) {
                    0 -> {
                        (holder as IntroItemViewHolder).binding.apply {
                            ivIcon.setImageResource(item.imageRes)
                            tvTitle.setText(item.title)
                            tvName.setText(item.description)
                        }
                    }
                    1 -> {
                        (holder as NativeAdViewHolder).apply {
                            // With no ad in payload, the frame is left as inflated and nothing is
                            // pushed.
                            if (payload as NativeAd? != null) {
                                val inflater = LayoutInflater.from(context)
                                val adsView = inflater.inflate(R.layout.ads_native_intro_full_screen, null) as NativeAdView
                                (binding.frAds as FrameLayout).apply {
                                    // Clearing the frame first keeps a rebound holder from
                                    // stacking a second ad view in it.
                                    removeAllViews()
                                    addView(adsView)
                                }
                                ViewHelpers.setOnClick(binding.ivClear) {
                                    // Dropping the ad and refreshing every row makes this page
                                    // rebind with payload null, so no new ad view is added.
                                    payload = null
                                    notifyDataSetChanged()
                                }
                                // Runs after the ad view is attached to the frame and the close
                                // click is set, and fills adsView from the loaded ad.
                                Admob.getInstance().pushAdsToViewCustom(payload as NativeAd, adsView)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These are values of type that choose the adapter's mode; they are not item view types.
         */
        const val DAY_OF_WEEK = 0
        const val NATIVE_AD_INTRO_FULL_SCREEN = 1
    }
}
