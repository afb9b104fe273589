/*
 * Holds what the rating dialog's controller receives from BaseFragment.showRatingDialog: the
 * fragment, the dialog, the success callback and the shared preferences holder. useFallback is
 * always false.
 */
package app.ui2;

import app.rating.RatingDialog;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

public final class RatingDialogParams {
    public final boolean useFallback = false;
    public final BaseFragment fragment;
    public final RatingDialog dialog;
    public final Function0 onSuccess;
    public final Ref.ObjectRef preferencesRef;

    public RatingDialogParams(BaseFragment fragment, RatingDialog ratingDialog, Function0 onSuccess,
                              Ref.ObjectRef preferencesRef) {
        this.dialog = ratingDialog;
        this.fragment = fragment;
        this.preferencesRef = preferencesRef;
        this.onSuccess = onSuccess;
    }
}
