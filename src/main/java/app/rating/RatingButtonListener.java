package app.rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.r0_2;

import com.brivodex.waterreminder.watertracker.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.TaggedDispatcher;
import logging.PlayCoreLogger;
import ui.BaseFragment;
import app.ui2.RatingDialogParams;
import app.ui2.ReviewCompleteListener;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import codes.ReviewErrorCodes;

import compat.ActivityCompatHelper;
import compat.CompatState;

import kotlin.jvm.internal.Ref;

import prefs.AppPreferences;

import review.PlayReviewManager;
import review.ReviewRequestException;

import service.PendingSourceListener;
import service.ServiceClient;
import service.ServiceTask;

/**
 * Click handler for both dialog buttons. Action 0 submits the rating; any other value takes the
 * Not Now path.
 */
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

                // This runs before the star check, so even a tap with zero stars reaches it.
                r0_2.r(dialog.context, "rate_submit", bundle);

                // Zero stars only shows a short toast; the dialog stays open.
                if (dialog.ratingBar.getRating() == 0.0f) {
                    Context context = dialog.context;
                    Toast.makeText(context, context.getString(R.string.please_rate_some_star), 0).show();
                } else if (dialog.ratingBar.getRating() <= 3.0d) {
                    dialog.iconView.setVisibility(8);
                    params.dialog.dismiss();
                    Fragment fragment = params.fragment;

                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Mode 0 is MODE_PRIVATE. apply writes asynchronously, while the later "rated"
                    // flag in the same "data" file uses commit, which writes before returning.
                    SharedPreferences prefs = context.getSharedPreferences("data", 0);
                    Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor = prefs.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
                    editor.putBoolean("is_rated", true);
                    editor.apply();

                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.rate_success), 0).show();

                    Ref.ObjectRef helper = params.helper;
                    AppPreferences appPreferences = (AppPreferences) helper.element;
                    Context applicationContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext(...)");
                    appPreferences.getClass();
                    SharedPreferences sh = applicationContext.getSharedPreferences("data", 0);
                    SharedPreferences.Editor edt = sh.edit();
                    edt.putBoolean("rated", true);
                    edt.commit();

                    // Runs only after both flags are stored and the dialog is dismissed.
                    Function0 callback = params.onSuccess;
                    callback.invoke();
                } else {
                    // With 4 or 5 stars the dialog stays up while the in-app review flow is
                    // requested.
                    dialog.iconView.setVisibility(0);
                    BaseFragment baseFragment = params.fragment;
                    Task task;
                    Context context = baseFragment.requireContext();
                    Context applicationContext = context.getApplicationContext();
                    // Uses the fragment's own context when there is no application context.
                    Context reviewContext = applicationContext != null ? applicationContext : context;
                    baseFragment.reviewManager = new TaggedDispatcher(new PlayReviewManager(reviewContext));
                    TaggedDispatcher taggedDispatcher = baseFragment.reviewManager;
                    if (taggedDispatcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("manager");
                        throw null;
                    }
                    Object[] logArgs = new Object[1];
                    PlayReviewManager manager = (PlayReviewManager) taggedDispatcher.first;
                    PlayCoreLogger logger = PlayReviewManager.logger;
                    logArgs[0] = manager.packageName;
                    logger.log("requestInAppReview (%s)", logArgs);

                    // Without a service client the task fails at once with status -1. The message
                    // text comes from ReviewErrorCodes when it has an entry for -1; otherwise the
                    // part after the colon is empty.
                    if (manager.client == null) {
                        Object[] emptyArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayCoreLogger.format(logger.prefix,
                                    "Play Store app is either not installed or not the official version", emptyArgs));
                        }
                        Locale locale = Locale.getDefault();
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = -1;
                        HashMap hashMap = ReviewErrorCodes.messages;
                        Integer intKey = -1;
                        formatArgs[1] = !hashMap.containsKey(intKey) ? "" : (String) hashMap.get(intKey) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorCodes.anchors.get(intKey)) + ")";
                        String str = String.format(locale, "Review Error(%d): %s", formatArgs);

                        Status status = new Status(-1, str);
                        ReviewRequestException exception = new ReviewRequestException(status);
                        task = Tasks.forException(exception);

                    } else {
                        TaskCompletionSource source = new TaskCompletionSource();
                        ServiceClient client = manager.client;
                        ServiceTask reviewTask = new ServiceTask(manager, source, source, 2);

                        // The source is registered under the client lock, so it is tracked before
                        // any connection work starts.
                        synchronized (client.lock) {
                            client.pendingSources.add(source);
                            Task taskSnapshot = source.getTask();
                            PendingSourceListener listener = new PendingSourceListener(client, source);
                            taskSnapshot.addOnCompleteListener(listener);
                        }
                        synchronized (client.lock) {
                            // bindCount counts requests. A previous value above zero means a
                            // connection was already requested, which is only logged.
                            if (client.bindCount.getAndIncrement() > 0) {
                                PlayCoreLogger logger2 = client.logger;
                                boolean isLoggable = Log.isLoggable("PlayCore", 3);
                                Object[] args = new Object[0];
                                logger2.getClass();
                                if (isLoggable) {
                                    Log.d("PlayCore", PlayCoreLogger.format(logger2.prefix, "Already connected to the service.", args));
                                }
                            }
                        }
                        ServiceTask connectTask = new ServiceTask(client, source, reviewTask, 0);

                        // Connection and the review request run later on the client's handler, so
                        // the task taken here is usually still pending.
                        client.getHandler().post(connectTask);
                        task = source.getTask();
                    }
                    Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                    // Both outcomes, the failed task and the pending one, go to the same listener.
                    task.addOnCompleteListener(
                            new ReviewCompleteListener(
                                    params.fragment,
                                    params.dialog,
                                    params.onSuccess,
                                    params.helper,
                                    params.useFallback
                            )
                    );
                }
                break;
            }
            default: {
                RatingDialogParams params = dialog.controller;
                params.dialog.dismiss();

                // With useFallback set, declining also passes the host activity to
                // ActivityCompatHelper.finish, after the dialog is dismissed.
                if (params.useFallback) {
                    FragmentActivity activity = params.fragment.requireActivity();
                    int compatState = CompatState.initFlag;
                    ActivityCompatHelper.finish(activity);
                }

                bundle = new Bundle();
                r0_2.r(dialog.context, "rate_not_now", bundle);

                break;
            }
        }
    }
}
