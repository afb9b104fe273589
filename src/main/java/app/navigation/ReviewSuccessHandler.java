package app.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import app.rating.RatingDialog;
import app.ui2.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Runs when the in-app review flow has finished: dismisses the rating dialog, stores the same
 * "is_rated" and "rated" flags as a low rating does, calls onSuccess, and closes the app when the
 * dialog was opened on the way out.
 */
public final class ReviewSuccessHandler implements Function1 {
    public final BaseFragment fragment;
    public final RatingDialog ratingDialog;
    public final Function0 onSuccess;
    public final Ref.ObjectRef preferencesRef;
    public final boolean finish;

    public ReviewSuccessHandler(BaseFragment fragment, RatingDialog ratingDialog, Function0 onSuccess, Ref.ObjectRef preferencesRef, boolean finish) {
        this.fragment = fragment;
        this.ratingDialog = ratingDialog;
        this.onSuccess = onSuccess;
        this.preferencesRef = preferencesRef;
        this.finish = finish;
    }

    @Override
    public Object invoke(Object result) {
        ratingDialog.dismiss();
        Context context = fragment.requireContext();
        SharedPreferences prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_rated", true).apply();
        prefs.edit().putBoolean("rated", true).commit();
        onSuccess.invoke();
        if (finish) {
            fragment.requireActivity().finishAffinity();
        }
        return Unit.INSTANCE;
    }
}
