/*
 * Reacts to the request for review info. On success, it stores the ReviewInfo on the fragment and
 * launches the review flow with the fragment's ReviewManager. It then sends the flow's success
 * result to a ReviewSuccessHandler built from the same state. On failure, it dismisses the rating
 * dialog and, when finishOnFailure is set, ends the task's activities through finishAffinity.
 */
package app.ui2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.navigation.ReviewSuccessHandler;
import app.rating.RatingDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

import androidx.core.app.ActivityCompat;

public final class ReviewCompleteListener implements OnCompleteListener {
    public final BaseFragment fragment;
    public final RatingDialog ratingDialog;
    public final boolean finishOnFailure;
    public final Ref.ObjectRef preferencesRef;
    public final Function0 rateSuccess;

    public ReviewCompleteListener(BaseFragment fragment, RatingDialog ratingDialog, Function0 rateSuccess, Ref.ObjectRef preferencesRef, boolean finishOnFailure) {
        this.fragment = fragment;
        this.ratingDialog = ratingDialog;
        this.finishOnFailure = finishOnFailure;
        this.preferencesRef = preferencesRef;
        this.rateSuccess = rateSuccess;
    }

    @Override
    public final void onComplete(Task task) {
        boolean finishOnFailure = this.finishOnFailure;
        BaseFragment fragment = this.fragment;
        RatingDialog ratingDialog = this.ratingDialog;
        Ref.ObjectRef preferencesRef = this.preferencesRef;
        Function0 rateSuccess = this.rateSuccess;
        if (task.isSuccessful()) {
            Object result = task.getResult();
            // Stored on the fragment first, because the launch below reads it back from there.
            fragment.reviewInfo = (ReviewInfo) result;
            ReviewManager manager = fragment.reviewManager;
            // The fragment's reviewManager must be set before this runs, or Kotlin's
            // uninitialized-property exception is thrown.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            Activity activity = fragment.requireActivity();
            ReviewInfo reviewInfo = fragment.reviewInfo;
            if (reviewInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reviewInfo");
                throw null;
            }
            // The review library starts its own dialog activity; the task completes when it closes.
            Task flowTask = manager.launchReviewFlow(activity, reviewInfo);
            ReviewSuccessHandler successHandler = new ReviewSuccessHandler(fragment, ratingDialog, rateSuccess, preferencesRef, finishOnFailure);
            // Kind 0 matters only for activity results; as a success listener, it passes the
            // flow's result straight to the handler.
            flowTask.addOnSuccessListener(new CallbackListener(0, successHandler));
        } else {
            ratingDialog.dismiss();
            if (finishOnFailure) {
                FragmentActivity fragmentActivity = fragment.requireActivity();
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity.
                ActivityCompat.finishAffinity(fragmentActivity);
            }
        }
    }
}
