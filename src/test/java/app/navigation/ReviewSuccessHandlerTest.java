/*
 * Hosts a minimal BaseFragment subclass in an AppCompat activity, injects Play's FakeReviewManager
 * and shows a RatingDialog. It then calls ReviewCompleteListener.onComplete directly with the
 * fake's review-flow task. After the main looper drains, it checks that the dialog is gone, that
 * "is_rated" and "rated" are set in the "data" preferences, that the success lambda ran and that
 * the activity is finishing.
 */
package app.navigation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.rating.RatingDialog;
import app.ui2.BaseFragment;
import app.ui2.ReviewCompleteListener;

import com.brivodex.waterreminder.watertracker.R;
import com.google.android.play.core.review.testing.FakeReviewManager;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The in-app review flow, once it has run, ends the rating prompt for good. */
@RunWith(RobolectricTestRunner.class)
public class ReviewSuccessHandlerTest {
    /**
     * A bare FrameLayout root and empty init hooks leave only BaseFragment's own behaviour in
     * play.
     */
    public static class Host extends BaseFragment<ViewBinding> {
        @Override
        public ViewBinding inflateBinding(LayoutInflater inflater) {
            FrameLayout root = new FrameLayout(inflater.getContext());
            // ViewBinding has the single method getRoot, so a lambda returning the root is enough.
            return () -> root;
        }

        @Override
        public void initViews() {
        }

        @Override
        public void initData() {
        }
    }

    @Test
    public void aFinishedReviewFlowDismissesThePromptMarksTheAppRatedAndClosesIt() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        AppCompatActivity activity = controller.get();
        Host fragment = new Host();
        // commitNow attaches the fragment before the listener uses it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        FakeReviewManager manager = new FakeReviewManager(activity);
        // The fake replaces the real manager, so the flow runs without the Play Store.
        fragment.reviewManager = manager;
        RatingDialog dialog = new RatingDialog(activity);
        dialog.show();
        boolean[] succeeded = {false};

        // onComplete is called by hand with the fake's task instead of waiting for a task listener
        // to fire.
        new ReviewCompleteListener(fragment, dialog, () -> {
            succeeded[0] = true;
            return Unit.INSTANCE;
        }, new Ref.ObjectRef(), true).onComplete(manager.requestReviewFlow());
        // Idling runs the work posted by the listener before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences data = activity.getSharedPreferences("data", 0);
        assertFalse(dialog.isShowing());
        assertTrue(data.getBoolean("is_rated", false));
        assertTrue(data.getBoolean("rated", false));
        assertTrue(succeeded[0]);
        assertTrue(activity.isFinishing());
    }
}
