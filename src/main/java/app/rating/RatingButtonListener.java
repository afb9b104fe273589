/*
 * Handles both buttons of the rating dialog, reading what it acts on from the dialog's controller
 * params. Rate Us logs "rate_submit", then picks a path by star count: none shows a prompt and
 * keeps the dialog, three or fewer records the rating in the "data" preferences and calls the
 * success callback, and more starts the Play in-app review flow and leaves the result to
 * ReviewCompleteListener. Any other action dismisses the dialog, may finish the activity and those
 * below it with the same affinity, and logs "rate_not_now".
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.BaseFragment;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import app.ui2.RatingDialogParams;
import app.ui2.ReviewCompleteListener;


import kotlin.jvm.functions.Function0;


import androidx.core.app.ActivityCompat;

import kotlin.jvm.internal.Ref;

import prefs.AppPreferences;



public final class RatingButtonListener implements View.OnClickListener {
    public final int action;
    public final RatingDialog dialog;

    // 0=Rate Us Button Listener
    // 1=Not Now Button Listener
    public RatingButtonListener(RatingDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle;

        switch (action) {
            case 0: {
                RatingDialogParams params = dialog.controller;

                bundle = new Bundle();

                ViewHelpers.logEvent(dialog.context, "rate_submit", bundle);

                // Exact zero only: nothing is dismissed or written, though rate_submit has already
                // been logged.
                if (dialog.ratingBar.getRating() == 0.0f) {
                    Context context = dialog.context;
                    Toast.makeText(context, context.getString(R.string.please_rate_some_star), Toast.LENGTH_SHORT).show();
                } else if (dialog.ratingBar.getRating() <= 3.0d) {
                    // Reached for ratings up to 3.0 compared as double, so exactly three stars
                    // lands here and 3.5 goes to the review path.
                    dialog.iconView.setVisibility(View.GONE);
                    params.dialog.dismiss();
                    Fragment fragment = params.fragment;

                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // apply writes asynchronously, while the later "rated" flag in the same "data"
                    // file uses commit, which writes before returning.
                    SharedPreferences prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor = prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
                    editor.putBoolean("is_rated", true);
                    editor.apply();

                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.rate_success), Toast.LENGTH_SHORT).show();

                    // The preferences helper is read from the shared Ref at click time, not when
                    // the params were built.
                    Ref.ObjectRef helper = params.preferencesRef;
                    AppPreferences appPreferences = (AppPreferences) helper.element;
                    Context applicationContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext(...)");
                    // Throws NullPointerException when the ref holds no AppPreferences, after
                    // is_rated has already been applied.
                    appPreferences.getClass();
                    SharedPreferences sh = applicationContext.getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edt = sh.edit();
                    edt.putBoolean("rated", true);
                    edt.commit();

                    // Called only after the dialog is dismissed and both flags are stored.
                    Function0 callback = params.onSuccess;
                    callback.invoke();
                } else {
                    dialog.iconView.setVisibility(View.VISIBLE);
                    BaseFragment baseFragment = params.fragment;
                    Task task;
                    Context context = baseFragment.requireContext();
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the fragment's own context when getApplicationContext returns
                    // null.
                    Context reviewContext = applicationContext != null ? applicationContext : context;
                    baseFragment.reviewManager = ReviewManagerFactory.create(reviewContext);
                    ReviewManager manager = baseFragment.reviewManager;
                    if (manager == null) {
                        // Raised only when the factory gave null; this call throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("manager");
                        throw null;
                    }
                    // The review library fails the task when the Play Store is missing.
                    task = manager.requestReviewFlow();
                    Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                    // This path neither dismisses the dialog nor writes any flag; the completion
                    // listener gets the fragment, dialog, callback, preferences ref and fallback
                    // flag to act on when the task finishes.
                    task.addOnCompleteListener(
                            new ReviewCompleteListener(
                                    params.fragment,
                                    params.dialog,
                                    params.onSuccess,
                                    params.preferencesRef,
                                    params.useFallback
                            )
                    );
                }
                break;
            }
            // Taken for every action except 0, which the dialog passes as 1 for Not Now.
            default: {
                RatingDialogParams params = dialog.controller;
                params.dialog.dismiss();

                // With useFallback set, declining also passes the host activity to
                // ActivityCompat.finishAffinity, after the dialog is dismissed.
                if (params.useFallback) {
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity.
                    FragmentActivity activity = params.fragment.requireActivity();
                    ActivityCompat.finishAffinity(activity);
                }

                // Logged last, after the dismissal and any finishAffinity call.
                bundle = new Bundle();
                ViewHelpers.logEvent(dialog.context, "rate_not_now", bundle);

                break;
            }
        }
    }
}
