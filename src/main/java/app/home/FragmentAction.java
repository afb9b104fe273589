/*
 * Zero-argument callback that is attached to dialog callbacks, where the kind chosen at
 * construction selects what runs against the HomeFragment. Kinds 0 and 5 refresh progress and
 * rebuild templates. Kind 1 logs an edit-template click, shows the fragment's edit dialog and
 * reloads the native ad, and kind 2 only reloads the ad. Every other kind only refreshes progress,
 * and invoke always delegates to handleAction and returns Unit.
 */
package app.home;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewHelpers;

import com.welvora.ads.util.manager.native_ad.NativeManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.dialogs.EditTemplateDialog;

public final class FragmentAction extends Lambda implements Function0 {
    /**
     * Selects the branch in handleAction; any value other than 0, 1, 2 and 5 behaves like 3, e.g.
     * kind 4 only refreshes progress.
     */
    public final int kind;
    public final HomeFragment fragment;

    public FragmentAction(HomeFragment homeFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        // Every branch calls the same handleAction, which switches on kind itself, so the result
        // is Unit whatever the kind.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleAction();
                break;
            case 1:
                handleAction();
                break;
            case 2:
                handleAction();
                break;
            case 3:
                handleAction();
                break;
            default:
                handleAction();
                break;
            case 5:
                handleAction();
                break;
        }
        return unit;
    }

    public final void handleAction() {
        int kind = this.kind;
        HomeFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.refreshProgress();
                fragment.setupTemplates();
                return;
            case 1:
                // requireContext throws if the fragment is not attached, so this kind must run
                // while it is.
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ViewHelpers.logEvent(requireContext, "edit_template_click");
                // The dialog is shown only if the fragment already holds one; a null dialog skips
                // both showing and the callback below.
                DialogFragment dialogFragment = fragment.drinkDialog;
                if (dialogFragment != null) {
                    dialogFragment.show(fragment.getChildFragmentManager(), "edit_temp_dialog");
                }
                EditTemplateDialog editTemplateDialog = fragment.drinkDialog;
                if (editTemplateDialog != null) {
                    // The callback is attached after show and reuses kind 0, so dismissing the
                    // dialog refreshes progress and the templates.
                    editTemplateDialog.onDismissCallback = new FragmentAction(fragment, 0);
                }
                // The ad reload runs whether or not the dialog existed.
                NativeManager nativeManager = fragment.nativeAdManager;
                if (nativeManager != null) {
                    nativeManager.reloadAdNow();
                    return;
                }
                return;
            case 2:
                NativeManager nativeManager2 = fragment.nativeAdManager;
                if (nativeManager2 != null) {
                    nativeManager2.reloadAdNow();
                    return;
                }
                return;
            case 3:
                fragment.refreshProgress();
                return;
            default:
                fragment.refreshProgress();
                return;
            case 5:
                fragment.refreshProgress();
                fragment.setupTemplates();
                return;
        }
    }
}
