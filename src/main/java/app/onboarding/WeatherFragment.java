/*
 * Shows the onboarding step where the user picks one of three weather options, and saves the pick
 * when the onboarding view model signals. initData attaches WeatherOptionLambda instances with
 * indexes 1 to 3 to the hot, temperate and cold rows; each tap sets selectedWeather and redraws
 * the rows. initViews subscribes an index-0 WeatherOptionLambda to the activity-scoped
 * saveRequested LiveData, and that lambda writes selectedWeather under "weather" when the signal
 * is true.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;

import app.functions.DeferredAction;
import app.ui2.BaseFragment;
import viewmodel.OnboardingViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBinding;
import databinding.FragmentWeatherBinding;
import kotlin.jvm.internal.Intrinsics;
import observers.FunctionObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

public final class WeatherFragment extends BaseFragment<FragmentWeatherBinding> {
    /**
     * 0 is hot, 1 temperate and 2 cold, as set by WeatherOptionLambda. Java's default of 0 means a
     * save before any tap stores hot.
     */
    public int selectedWeather;
    /**
     * The value is cast to AppPreferences when saving, and the lookup through DeferredAction runs
     * on first use.
     */
    public final Lazy prefsHolder = LazyKt.lazy(new DeferredAction(this, 16));

    @Override
    public final void initViews() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        // Taken from the activity's ViewModelProvider, so this step shares saveRequested with the
        // other onboarding fragments in that activity.
        LiveData liveData = new ViewModelProvider(activity).get(OnboardingViewModel.class).saveRequested;
        if (liveData != null) {
            // Index 0 makes this lambda the save handler rather than a tap handler.
            WeatherOptionLambda observer = new WeatherOptionLambda(this, 0);
            // Tied to the fragment's lifecycle: events arrive only while it is started, and the
            // observer is removed when it is destroyed.
            liveData.observe(this, new FunctionObserver(7, observer));
        }
    }

    // Binds the layout, naming the first required view that is missing.
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.fragment_weather, null, false);
        // missingId always names the view about to be looked up, so a missing ll_hot row, for
        // example, is reported as R.id.ll_hot.
        int missingId = R.id.imageView4;
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView4) != null) {
            missingId = R.id.imageView5;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView5) != null) {
                missingId = R.id.imageView6;
                // imageView4 to imageView6 and, further down, textView2 are checked for presence
                // but not stored in the binding.
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.imageView6) != null) {
                    missingId = R.id.iv_tick_cold;
                    ImageView ivTickCold = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_cold);
                    if (ivTickCold != null) {
                        missingId = R.id.iv_tick_hot;
                        ImageView ivTickHot = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_hot);
                        if (ivTickHot != null) {
                            missingId = R.id.iv_tick_temp;
                            ImageView ivTickTemp = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_tick_temp);
                            if (ivTickTemp != null) {
                                missingId = R.id.ll_cold;
                                // The option rows here are ConstraintLayouts, unlike the
                                // LinearLayout rows of the activity-level step; the cast fails if
                                // the layout uses another type.
                                ConstraintLayout llCold = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.ll_cold);
                                if (llCold != null) {
                                    missingId = R.id.ll_hot;
                                    ConstraintLayout llHot = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                            R.id.ll_hot);
                                    if (llHot != null) {
                                        missingId = R.id.ll_temperrate;
                                        ConstraintLayout llTemperrate = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                R.id.ll_temperrate);
                                        if (llTemperrate != null) {
                                            missingId = R.id.textView2;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.textView2) != null) {
                                                // The root must itself be a ConstraintLayout for
                                                // this cast to succeed.
                                                return new FragmentWeatherBinding((ConstraintLayout) view, ivTickCold,
                                                        ivTickHot, ivTickTemp, llCold, llHot, llTemperrate);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The full resource name, in package:id/name form, makes the thrown message point at the
        // missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        ConstraintLayout llHot = this.getBinding().llHot;
        Intrinsics.checkNotNullExpressionValue(llHot, "llHot");
        // The index passed decides the stored option: 1 hot, 2 temperate and 3 cold, which
        // updateTicks maps to 0, 1 and 2.
        ViewHelpers.setOnClick(llHot, new WeatherOptionLambda(this, 1));
        ConstraintLayout llTemperrate = this.getBinding().llTemperrate;
        Intrinsics.checkNotNullExpressionValue(llTemperrate, "llTemperrate");
        ViewHelpers.setOnClick(llTemperrate, new WeatherOptionLambda(this, 2));
        ConstraintLayout llCold = this.getBinding().llCold;
        Intrinsics.checkNotNullExpressionValue(llCold, "llCold");
        ViewHelpers.setOnClick(llCold, new WeatherOptionLambda(this, 3));
    }

}
