/*
 * Update listener that switches on type and handles only type 2. It copies each animated value
 * into DailyGoalFragment's progress bar, and at 100 it swaps the progress panel for the daily
 * panel and sets progressFinished.
 */
package widgets

import android.animation.ValueAnimator
import androidx.lifecycle.ViewHelpers
import app.onboarding.DailyGoalFragment

class ValueAnimatorListener(
    val target: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener
{

    override fun onAnimationUpdate(animation: ValueAnimator) {

        when (type) {

            2 -> {

                val fragment = target as DailyGoalFragment
                // The cast needs an integer animator; any other value type throws here.
                val value = animation.animatedValue as Int
                fragment.binding.progressBar.setProgress(value)
                if (value == 100) {
                    ViewHelpers.show(fragment.binding.clDaily)
                    ViewHelpers.hide(fragment.binding.clProgress)
                    fragment.viewModel?.progressFinished?.setValue(true)
                }

            }
        }
    }

}
