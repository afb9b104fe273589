/*
 * Base fragment, typed by its binding VB, that inflates its view once and reuses it. onCreateView
 * applies the locale and then either restores the cached binding or inflates a new one through
 * inflateBinding. Only a new inflation runs initViews and initData, so those hooks run once per
 * fragment instance. showRatingDialog builds a RatingDialog whose controller is a
 * RatingDialogParams. reviewManager and reviewInfo are the review state that
 * ReviewCompleteListener reads and fills.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import locale.AppLocale;
import prefs.AppPreferences;
import app.rating.RatingDialog;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;

import com.welvora.ads.billing.ClickDispatcher;

import kotlin.jvm.internal.Ref;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    /**
     * Kept across view destruction, so a later onCreateView returns the same root.
     */
    public ViewBinding cachedBinding;
    public VB binding;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;

    public final VB getBinding() {
        VB currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public abstract ViewBinding inflateBinding(LayoutInflater layoutInflater);

    public abstract void initViews();

    public abstract void initData();

    public final void startActivityOf(Class<?> activityClass) {
        startActivity(new Intent(requireActivity(), activityClass));
    }

    /**
     * The preferences object sits in a Ref.ObjectRef so that everything holding the params shares
     * one mutable slot. If the window cannot be added, the BadTokenException is printed and the
     * dialog is not shown.
     */
    public final void showRatingDialog(Function0 onSuccess) {
        RatingDialog ratingDialog = new RatingDialog(requireContext());
        Ref.ObjectRef preferencesRef = new Ref.ObjectRef();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        preferencesRef.element = new AppPreferences(requireContext);
        ratingDialog.controller = new RatingDialogParams(this, ratingDialog, onSuccess, preferencesRef);
        try {
            ratingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        AppLocale.applyLocale(getActivity());
        ViewBinding inflateBinding = this.cachedBinding;
        // Example: when the fragment returns from the back stack, the cache is set, so it is
        // copied into binding and both init hooks are skipped.
        if (inflateBinding != null) {
            this.binding = (VB) inflateBinding;
        } else {
            inflateBinding = null;
        }
        // The view is inflated only once and reused when the fragment view is recreated
        if (inflateBinding == null) {
            this.cachedBinding = inflateBinding(layoutInflater);
            ViewBinding newBinding = this.cachedBinding;
            Intrinsics.checkNotNull(newBinding);
            this.binding = (VB) newBinding;
            initViews();
            initData();
        }
        // Set on every call, including when the cached root is reused.
        getBinding().getRoot().setOnClickListener(new ClickDispatcher(this, 3));
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }
}
