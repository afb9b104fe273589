/*
 * Routes a view click to one of thirteen numbered actions chosen by the kind given at
 * construction, acting on the single target object stored beside it. The actions span in-app
 * purchase sheets, dialogs, the intro pager, a click-throttled callback, platform dialogs and text
 * field end icons. One instance therefore serves as a listener for many unrelated screens, with
 * the caller pairing each kind with the matching target type. Both fields are final, so a
 * listener's action cannot change after creation.
 */
package com.welvora.ads.billing;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewHelpers;
import androidx.viewpager2.widget.ViewPager2;

import com.brivodex.waterreminder.watertracker.feature.intro.IntroActivity;
import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.datepicker.CalendarSelectorToggle;

import app.ads.AdsHelper;

import databinding.IntroBinding;

import com.google.android.material.textfield.ClearTextEndIcon;
import com.google.android.material.textfield.DropdownMenuEndIcon;
import com.google.android.material.textfield.PasswordToggleEndIcon;

import intro.IntroAdListener;

import kotlin.jvm.functions.Function1;

import ui.ViewRunnable;

/**
 * Click listener that performs one of several actions on its target,
 * selected by {@link #kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Receiver of the click action; its runtime type must be the one the chosen kind casts to.
     */
    public final Object target;
    /** Selects which action a click performs on {@link #target}. */
    public final int kind;

    /**
     * Stores the pair as given, without checking that the target's type suits the kind.
     */
    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The object in target must match the cast for its kind, or the click throws
        // ClassCastException. Any kind outside 0 to 12 falls to the default branch, which casts
        // target to PasswordToggleEndIcon.
        switch (kind) {
            case 0: com.welvora.ads.billing.AppPurchase.onViewClicked((com.welvora.ads.billing.AppPurchase) target, v); break;
            case 1: com.welvora.ads.billing.PurchaseDevBottomSheet.onViewClicked((com.welvora.ads.billing.PurchaseDevBottomSheet) target, v); break;
            case 2: com.welvora.ads.iap.PurchaseTestBottomSheet.onViewClicked((com.welvora.ads.iap.PurchaseTestBottomSheet) target, v); break;
            case 3:
                // No action.
                break;
            case 4: ((Dialog) target).dismiss(); break;
            case 5: ((Dialog) target).dismiss(); break;
            case 6: {
                IntroActivity activity = (IntroActivity) target;
                // Only the first two slides log an event: item 0 logs "tutorial1_next" and item 1
                // logs "tutorial2_next", while later slides log nothing.
                int currentItem = ((IntroBinding) activity.getBinding()).viewPager2.getCurrentItem();
                if (currentItem != 0) {
                    if (currentItem == 1) {
                        ViewHelpers.logEvent(activity, "tutorial" + (((IntroBinding) activity.getBinding()).viewPager2.getCurrentItem() + 1) + "_next");
                    }
                } else {
                    ViewHelpers.logEvent(activity, "tutorial" + (((IntroBinding) activity.getBinding()).viewPager2.getCurrentItem() + 1) + "_next");
                }
                // On the last slide, for example item 2 of three slides, the interstitial is shown
                // with an intro listener instead of paging; otherwise the pager moves one slide
                // forward.
                if (((IntroBinding) activity.getBinding()).viewPager2.getCurrentItem() == activity.slides.size() - 1) {
                    AdsHelper.showInterstitial(activity, "inter_intro", new IntroAdListener(activity, 0));
                } else {
                    ViewPager2 viewPager = ((IntroBinding) activity.getBinding()).viewPager2;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            }
            case 7: {
                // Blocks repeated clicks for a short time before running the action.
                Function1 action = (Function1) target;
                // The view is disabled before the action runs and a ViewRunnable is posted for
                // 1500 ms later, so taps during that window do not reach the action again.
                v.setEnabled(false);
                v.postDelayed(new ViewRunnable(v, 1), 1500L);
                action.invoke(v);
                break;
            }
            case 8: ((WebDialog) target).cancel(); break;
            case 9: ((DeviceAuthDialog) target).onCancel(); break;
            case 10:
                ((CalendarSelectorToggle) target).toggleVisibleSelector();
                throw null;
            case 11: {
                ClearTextEndIcon delegate = (ClearTextEndIcon) target;
                EditText editText = delegate.editText;
                // With no attached EditText the click does nothing, and the end icon is not
                // refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshEndIcon();
                }
                break;
            }
            case 12: ((DropdownMenuEndIcon) target).showHideDropdown(); break;
            default: {
                PasswordToggleEndIcon delegate = (PasswordToggleEndIcon) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    // The cursor position is read before the transformation is swapped and
                    // restored afterwards; a negative value means there is no selection to
                    // restore.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.editText;
                    // Text shown as a password becomes visible, and any other transformation
                    // state, including none, is switched to password masking.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refreshEndIcon();
                }
                break;
            }
        }
    }
}
