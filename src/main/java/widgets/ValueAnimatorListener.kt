package widgets

import android.animation.ValueAnimator
import androidx.lifecycle.r0_2
import ads.NativeAdHelper
import app.onboarding.DailyGoalFragment
import com.applovin.exoplayer2.ui.d_2
import ui.FadingItem

/**
 * The type value decides how target is cast, so a mismatched pair throws ClassCastException on the
 * first frame.
 */
class ValueAnimatorListener(
    val target: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener
{

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (type) {

            0 -> {

                val badge = target as BadgeDrawable
                val visible = badge.visibilityMode == BadgeVisibility.ENABLED
                if (visible) {
                    badge.invalidateSelf()
                } else {
                    badge.listener?.onStateChanged(badge.config.currentState())
                }
            }

            1 -> {

                d_2.b(target as d_2, animation)
            }

            2 -> {

                val fragment = target as DailyGoalFragment
                val value = animation.animatedValue as Int
                fragment.binding.progressBar.setProgress(value)
                // Only an animated value of exactly 100 swaps the layouts and reports
                // progressFinished. An animator that stops short of 100 never does.
                if (value == 100) {
                    r0_2.I(fragment.binding.clDaily)
                    r0_2.l(fragment.binding.clProgress)
                    fragment.viewModel?.progressFinished?.i(true)
                }

            }

            3 -> {

                val helper = target as NativeAdHelper
                val animationValue = animation.animatedValue as Float
                // Maps a fraction from 0 to 1 onto an alpha from 0 to 255. For example, 0.5 gives
                // 127 because toInt truncates.
                val alpha = (255.0f * animationValue).toInt()
                helper.overlay.alpha = alpha
                helper.overlayFraction = animationValue
            }

            else -> {

                val textView = target as FadingItem
                textView.itemView.alpha = animation.animatedValue as Float
            }
        }
    }

}
