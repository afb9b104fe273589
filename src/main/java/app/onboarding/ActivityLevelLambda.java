/*
 * Carries all the behaviour of the activity-level step in one function class, chosen by an index
 * fixed at construction. For taps, invoke calls updateTicks, which maps the index to a level (1 to
 * 0, 2 to 1, anything else to 2). It stores that level in the owning fragment's selectedLevel and
 * repaints the three rows so that only the chosen row has the selected background and a visible
 * tick. For the save signal, invoke reads selectedLevel back and writes it to SharedPreferences,
 * so the saved value is whatever the last tap left there.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.Unit;
import databinding.FragmentLevelBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import prefs.AppPreferences;

// Index 0 observes the save signal; indexes 1 to 3 handle taps on the three level options.
public final class ActivityLevelLambda extends Lambda implements Function1 {
    /**
     * Fixed for each instance; it chooses both the invoke branch and, for taps, the level.
     */
    public final int index;
    public final ActivityLevelFragment owner;

    public ActivityLevelLambda(ActivityLevelFragment owner, int index) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Each branch sets the level first and then rewrites all three rows and all three ticks, not
     * just the changed ones, so the screen matches selectedLevel whatever was shown before.
     */
    public final void updateTicks() {
        int index = this.index;
        ActivityLevelFragment owner = this.owner;
        FragmentLevelBinding binding;
        ImageView tick;

        switch (index) {
            case 1:
                // Example: a tap on the light row arrives here with index 1 and stores level 0.
                owner.selectedLevel = 0;
                binding = owner.getBinding();
                // bg_r16_blue_sl marks the chosen row; the other two rows are reset to
                // bg_r16_white.
                binding.llLight.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                binding.llModerately.setBackgroundResource(R.drawable.bg_r16_white);
                binding.llVeryActive.setBackgroundResource(R.drawable.bg_r16_white);
                tick = binding.ivTickLight;
                Intrinsics.checkNotNullExpressionValue(tick, "ivTickLight");
                ViewHelpers.show(tick);
                ImageView ivTickModerately = binding.ivTickModerately;
                Intrinsics.checkNotNullExpressionValue(ivTickModerately, "ivTickModerately");
                // INVISIBLE, not GONE: the hidden ticks keep their space, so the rows do not shift
                // when the selection changes.
                ivTickModerately.setVisibility(View.INVISIBLE);
                tick = binding.ivTickVery;
                Intrinsics.checkNotNullExpressionValue(tick, "ivTickVery");
                tick.setVisibility(View.INVISIBLE);
                return;
            case 2:
                owner.selectedLevel = 1;
                binding = owner.getBinding();
                binding.llLight.setBackgroundResource(R.drawable.bg_r16_white);
                binding.llModerately.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                binding.llVeryActive.setBackgroundResource(R.drawable.bg_r16_white);
                tick = binding.ivTickLight;
                Intrinsics.checkNotNullExpressionValue(tick, "ivTickLight");
                tick.setVisibility(View.INVISIBLE);
                tick = binding.ivTickModerately;
                Intrinsics.checkNotNullExpressionValue(tick, "ivTickModerately");
                ViewHelpers.show(tick);
                View ivTickVery = binding.ivTickVery;
                Intrinsics.checkNotNullExpressionValue(ivTickVery, "ivTickVery");
                ivTickVery.setVisibility(View.INVISIBLE);
                return;
            // The very-active row reaches this branch with index 3. Index 0 would also land here,
            // but invoke calls updateTicks only for indexes 1 to 3.
            default:
                owner.selectedLevel = 2;
                binding = owner.getBinding();
                binding.llLight.setBackgroundResource(R.drawable.bg_r16_white);
                binding.llModerately.setBackgroundResource(R.drawable.bg_r16_white);
                binding.llVeryActive.setBackgroundResource(R.drawable.bg_r16_blue_sl);
                tick = binding.ivTickLight;
                Intrinsics.checkNotNullExpressionValue(tick, "ivTickLight");
                tick.setVisibility(View.INVISIBLE);
                tick = binding.ivTickModerately;
                Intrinsics.checkNotNullExpressionValue(tick, "ivTickModerately");
                tick.setVisibility(View.INVISIBLE);
                tick = binding.ivTickVery;
                Intrinsics.checkNotNullExpressionValue(tick, "ivTickVery");
                ViewHelpers.show(tick);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // Every branch returns Unit, the Kotlin no-result value that a Function1 callback must
        // return.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Boolean confirmed = (Boolean) p1;
                // A null value on the LiveData throws here instead of counting as false.
                Intrinsics.checkNotNull(confirmed);
                // Only a true signal saves; false leaves the stored level as it was.
                if (confirmed) {
                    ActivityLevelFragment owner = this.owner;
                    // Getting the lazy value builds the preferences object on first use.
                    AppPreferences preferences = (AppPreferences) owner.prefsHolder.getValue();
                    int level = owner.selectedLevel;
                    SharedPreferences.Editor editor = preferences.editor;
                    editor.putInt("activity_level", level);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, without reporting failure.
                    editor.apply();
                }

                return unit;
            case 1:
                // The row is already known from the index, so the outcome does not depend on which
                // View arrives; an argument that is not a View fails the cast.
                View view = (View) p1;
                this.updateTicks();
                return unit;
            case 2:
                view = (View) p1;
                this.updateTicks();
                return unit;
            default:
                view = (View) p1;
                this.updateTicks();
                return unit;
        }
    }

}
