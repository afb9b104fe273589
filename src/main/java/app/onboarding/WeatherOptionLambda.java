/*
 * Implements every behaviour of the weather step in one Function1 class, whose fixed index selects
 * the branch. Tap instances call updateTicks, which stores the option in the owning
 * WeatherFragment's selectedWeather (1 to 0, 2 to 1, anything else to 2). It then gives the chosen
 * row the bg_r24_white_sl background and shows only that row's tick. The save instance reads
 * selectedWeather back when the signal is true and writes it to SharedPreferences under "weather".
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.Unit;
import databinding.FragmentWeatherBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import prefs.AppPreferences;

// Index 0 observes the save signal; indexes 1 to 3 handle taps on the hot, temperate and cold options.
public final class WeatherOptionLambda extends Lambda implements Function1 {
    /**
     * Set once at construction; it decides the invoke branch and, for taps, the option.
     */
    public final int index;
    public final WeatherFragment owner;

    public WeatherOptionLambda(WeatherFragment owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Every branch assigns the option first and then resets all three rows and all three ticks, so
     * the screen reflects selectedWeather whatever was selected before.
     */
    public final void updateTicks() {
        int index = this.index;
        WeatherFragment owner = this.owner;
        FragmentWeatherBinding binding;
        switch (index) {
            case 1:
                // Example: tapping the hot row (index 1) stores 0 and marks only the hot row.
                owner.selectedWeather = 0;
                binding = owner.getBinding();
                binding.llHot.setBackgroundResource(R.drawable.bg_r24_white_sl);
                binding.llTemperrate.setBackgroundResource(R.drawable.bg_r24_white);
                binding.llCold.setBackgroundResource(R.drawable.bg_r24_white);
                ImageView hotTick = binding.ivTickHot;
                Intrinsics.checkNotNullExpressionValue(hotTick, "ivTickHot");
                ViewHelpers.show(hotTick);
                hotTick = binding.ivTickTemp;
                Intrinsics.checkNotNullExpressionValue(hotTick, "ivTickTemp");
                // Hidden ticks go through ViewHelpers.hide here, whereas the activity-level step
                // sets INVISIBLE directly.
                ViewHelpers.hide(hotTick);
                hotTick = binding.ivTickCold;
                Intrinsics.checkNotNullExpressionValue(hotTick, "ivTickCold");
                ViewHelpers.hide(hotTick);
                return;
            case 2:
                owner.selectedWeather = 1;
                binding = owner.getBinding();
                binding.llHot.setBackgroundResource(R.drawable.bg_r24_white);
                binding.llTemperrate.setBackgroundResource(R.drawable.bg_r24_white_sl);
                binding.llCold.setBackgroundResource(R.drawable.bg_r24_white);
                ImageView tempTick = binding.ivTickHot;
                Intrinsics.checkNotNullExpressionValue(tempTick, "ivTickHot");
                ViewHelpers.hide(tempTick);
                tempTick = binding.ivTickTemp;
                Intrinsics.checkNotNullExpressionValue(tempTick, "ivTickTemp");
                ViewHelpers.show(tempTick);
                tempTick = binding.ivTickCold;
                Intrinsics.checkNotNullExpressionValue(tempTick, "ivTickCold");
                ViewHelpers.hide(tempTick);
                return;
            // Index 3, the cold row, ends up here. invoke sends only indexes 1 to 3 to
            // updateTicks, so index 0 never reaches this branch.
            default:
                owner.selectedWeather = 2;
                binding = owner.getBinding();
                binding.llHot.setBackgroundResource(R.drawable.bg_r24_white);
                binding.llTemperrate.setBackgroundResource(R.drawable.bg_r24_white);
                binding.llCold.setBackgroundResource(R.drawable.bg_r24_white_sl);
                ImageView coldTick = binding.ivTickHot;
                Intrinsics.checkNotNullExpressionValue(coldTick, "ivTickHot");
                ViewHelpers.hide(coldTick);
                coldTick = binding.ivTickTemp;
                Intrinsics.checkNotNullExpressionValue(coldTick, "ivTickTemp");
                ViewHelpers.hide(coldTick);
                coldTick = binding.ivTickCold;
                Intrinsics.checkNotNullExpressionValue(coldTick, "ivTickCold");
                ViewHelpers.show(coldTick);
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Boolean confirmed = (Boolean) p1;
                // A null value on the LiveData throws instead of being treated as false.
                Intrinsics.checkNotNull(confirmed);
                // False leaves the stored option unchanged.
                if (confirmed) {
                    WeatherFragment owner = this.owner;
                    AppPreferences preferences = (AppPreferences) owner.prefsHolder.getValue();
                    int weather = owner.selectedWeather;
                    SharedPreferences.Editor editor = preferences.editor;
                    editor.putInt("weather", weather);
                    // apply updates the in-memory preferences at once and writes to disk
                    // asynchronously, without returning a result.
                    editor.apply();
                }

                return unit;
            case 1:
                // The row is known from the index, so the outcome does not depend on which View
                // arrives; an argument that is not a View would fail the cast.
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
