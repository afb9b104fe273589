package onboardingflow;

import android.view.View;

import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.feature.info.InforActivity;
import com.brivodex.waterreminder.watertracker.feature.main.MainActivity;
import app.ui.ScreenHelpers;

import databinding.ActivityInforBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The profile steps' actions. Kind 0: the daily-goal step has finished, the main screen opens.
 * Kind 1: "next" shows the following step (showStep keeps step 0 while the name is empty).
 * Kind 2: the back arrow, as the system back.
 */
public final class StepClickListener implements Function1 {
    public final InforActivity activity;
    public final int kind;

    public StepClickListener(InforActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        InforActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (Boolean.TRUE.equals(arg)) {
                    ScreenHelpers.startActivity(activity, MainActivity.class);
                    activity.finish();
                }
                break;
            case 1: {
                ActivityInforBinding binding = (ActivityInforBinding) activity.getBinding();
                activity.currentStep++;
                activity.showStep(activity.currentStep);
                binding.tvCount.setText(String.format(activity.getString(R.string._1_of_7), activity.currentStep + 1));
                if (activity.currentStep > 1) {
                    binding.ivBack.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                activity.onBackPressed();
                break;
        }
        return Unit.INSTANCE;
    }
}
