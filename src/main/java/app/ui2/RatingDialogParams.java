package app.ui2;

import app.rating.RatingDialog;

import pe.r_2;

/**
 * Carries the fragment, dialog, success callback and preferences holder to the rating dialog.
 * useFallback is always false.
 */
public final class RatingDialogParams {
    public final boolean useFallback = false;
    public final BaseFragment fragment;
    public final RatingDialog dialog;
    public final oe.a_2 onSuccess;
    public final r_2 helper;

    public RatingDialogParams(BaseFragment fragment, RatingDialog ratingDialog, oe.a_2 function1,
                              r_2 pair) {
        this.dialog = ratingDialog;
        this.fragment = fragment;
        this.helper = pair;
        this.onSuccess = function1;
    }
}
