package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import app.navigation.ReviewSuccessHandler;
import app.rating.RatingDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

import app.adapter.a0_2;

/**
 * Handles the review-info request. On success it stores the info on the fragment, starts the
 * review flow and passes success to ReviewSuccessHandler. On failure it dismisses the dialog, and
 * the activity is handed on only when finishOnFailure is true.
 */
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
            fragment.reviewInfo = (l9.b_2) result;
            a0_2 manager = fragment.reviewManager;
            // reviewManager must be set on the fragment before this runs. Otherwise the method
            // ends by throwing.
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
            Activity activity = fragment.requireActivity();
            l9.b_2 reviewInfo = fragment.reviewInfo;
            if (reviewInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reviewInfo");
                throw null;
            }
            l9.c_2 info = (l9.c_2) reviewInfo;
            Task flowTask;
            // When info.d is true no activity is started and the flow task is already complete,
            // with a null result.
            if (info.d) {
                flowTask = Tasks.forResult(null);
            } else {
                // Opens the in-app review flow through the Play Core dialog activity
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.c);
                // The current system UI visibility is passed along under "window_flags".
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                TaskCompletionSource source = new TaskCompletionSource<>();
                intent.putExtra("result_receiver", new l9.d_2((Handler) manager.e, source));
                activity.startActivity(intent);
                // The success listener below waits on this task.
                flowTask = source.getTask();
            }
            ReviewSuccessHandler successHandler = new ReviewSuccessHandler(fragment, ratingDialog, rateSuccess, preferencesRef, finishOnFailure);
            // Only success is observed. A failed or never-completed flow never reaches the
            // handler.
            flowTask.addOnSuccessListener(new CallbackListener(0, successHandler));
        } else {
            // The dialog is always dismissed on failure.
            ratingDialog.dismiss();
            if (finishOnFailure) {
                FragmentActivity fragmentActivity = fragment.requireActivity();
                b0.a_2.a(fragmentActivity);
            }
        }
    }
}
