package com.welvora.ads.billing;

import android.app.Dialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.r0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.brivodex.waterreminder.watertracker.feature.intro.IntroActivity;
import com.facebook.internal.u0_2;
import com.facebook.login.j_2;
import com.google.android.material.datepicker.m_2;

import app.ads.AdsHelper;

import databinding.IntroBinding;

import i9.d_2;
import i9.v_2;

import intro.IntroAdListener;

import kotlin.jvm.functions.Function1;

import ui.ViewRunnable;

/**
 * Click listener that performs one of several actions on its target,
 * selected by {@link #kind}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Object m;
    /** Selects which action a click performs on {@link #m}. */
    public final int kind;

    public ClickDispatcher(Object m, int kind) {
        this.m = m;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The object in m must match the cast for its kind, or the click throws
        // ClassCastException. Any kind outside 0 to 12 falls to the default branch, which casts m
        // to v_2.
        switch (kind) {
            case 0: com.welvora.ads.billing.AppPurchase.onViewClicked((com.welvora.ads.billing.AppPurchase) m, v); break;
            case 1: com.welvora.ads.billing.PurchaseDevBottomSheet.onViewClicked((com.welvora.ads.billing.PurchaseDevBottomSheet) m, v); break;
            case 2: com.welvora.ads.iap.PurchaseTestBottomSheet.onViewClicked((com.welvora.ads.iap.PurchaseTestBottomSheet) m, v); break;
            case 3:
                // No action.
                break;
            case 4: ((Dialog) m).dismiss(); break;
            case 5: ((Dialog) m).dismiss(); break;
            case 6: {
                IntroActivity activity = (IntroActivity) m;
                int currentItem = ((IntroBinding) activity.getBinding()).viewPager2.getCurrentItem();
                // Only pages 0 and 1 log an event, named from the 1-based page number. Page 0 logs
                // "tutorial1_next" and page 1 logs "tutorial2_next"; later pages log nothing.
                if (currentItem != 0) {
                    if (currentItem == 1) {
                        r0_2.q(activity, "tutorial" + (((IntroBinding) activity.getBinding()).viewPager2.getCurrentItem() + 1) + "_next");
                    }
                } else {
                    r0_2.q(activity, "tutorial" + (((IntroBinding) activity.getBinding()).viewPager2.getCurrentItem() + 1) + "_next");
                }
                // On the last page the interstitial is shown instead of moving forward. On any
                // other page the pager advances by one.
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
                Function1 action = (Function1) m;
                // The view is disabled before the action runs, so a second tap during the action
                // is ignored.
                v.setEnabled(false);
                v.postDelayed(new ViewRunnable(v, 1), 1500L);
                action.invoke(v);
                break;
            }
            case 8: ((u0_2) m).cancel(); break;
            case 9: ((j_2) m).e(); break;
            case 10:
                ((m_2) m).c();
                throw null;
            case 11: {
                d_2 delegate = (d_2) m;
                EditText editText = delegate.i;
                // With no field, the click does nothing.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                }
                break;
            }
            case 12: ((i9.l_2) m).u(); break;
            default: {
                v_2 delegate = (v_2) m;
                EditText editText = delegate.f;
                if (editText != null) {
                    // The selection end is read before the toggle so the cursor can be put back
                    // afterwards. A value of -1 means there is no selection, and nothing is
                    // restored.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.f;
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.f.setTransformationMethod(null);
                    } else {
                        delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.f.setSelection(selectionEnd);
                    }
                    delegate.q();
                }
                break;
            }
        }
    }
}
