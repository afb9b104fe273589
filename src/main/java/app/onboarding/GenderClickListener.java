/*
 * Handles the gender step's events for GenderFragment through one Kotlin Function1 whose type
 * field picks the behaviour. Type 0 receives each saveRequested value and, on true, writes the
 * fragment's selectedGender to the "set_gender" preference. Types 1 to 3 receive the tapped card
 * view, ignore it and call highlightGender. highlightGender records the chosen code in
 * selectedGender and redraws all three cards, so exactly one shows the selected background and
 * checkmark.
 */
package app.onboarding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewHelpers;

import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import prefs.AppPreferences;

/**
 * One class holds four behaviours chosen by type: type 0 observes saveRequested and the others
 * handle taps on the gender cards.
 */
public final class GenderClickListener extends Lambda implements Function1 {
    public final GenderFragment fragment;
    // 0 = save the selection when confirmed, 1 = male, 2 = female, otherwise other
    public final int type;

    public GenderClickListener(GenderFragment fragment, int type) {
        // The arity is 1 for the Kotlin Lambda base: invoke takes a single argument, a Boolean for
        // type 0 and a View otherwise.
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Maps the tap type to the stored gender code: 1 gives 0, 2 gives 1, and 3 or any other value
     * gives 2. Every branch sets all three backgrounds and all three checkmarks, so the previous
     * choice is always cleared.
     */
    public final void highlightGender() {
        switch (type) {
            case 1:
                fragment.selectedGender = 0;
                fragment.getBinding().llMale.setBackgroundResource(R.drawable.bg_r24_white_sl);
                fragment.getBinding().llFemale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llOther.setBackgroundResource(R.drawable.bg_r24_white);
                ImageView ivMaleSl = fragment.getBinding().ivMaleSl;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl, "ivMaleSl");
                ViewHelpers.show(ivMaleSl);
                ImageView ivFemaleSl = fragment.getBinding().ivFemaleSl;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl, "ivFemaleSl");
                ViewHelpers.hide(ivFemaleSl);
                ImageView ivOtherSl = fragment.getBinding().ivOtherSl;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl, "ivOtherSl");
                ViewHelpers.hide(ivOtherSl);
                return;
            case 2:
                fragment.selectedGender = 1;
                fragment.getBinding().llMale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llFemale.setBackgroundResource(R.drawable.bg_r24_white_sl);
                fragment.getBinding().llOther.setBackgroundResource(R.drawable.bg_r24_white);
                ImageView ivMaleSl2 = fragment.getBinding().ivMaleSl;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl2, "ivMaleSl");
                ViewHelpers.hide(ivMaleSl2);
                ImageView ivFemaleSl2 = fragment.getBinding().ivFemaleSl;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl2, "ivFemaleSl");
                ViewHelpers.show(ivFemaleSl2);
                ImageView ivOtherSl2 = fragment.getBinding().ivOtherSl;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl2, "ivOtherSl");
                ViewHelpers.hide(ivOtherSl2);
                return;
            default:
                fragment.selectedGender = 2;
                fragment.getBinding().llMale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llFemale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llOther.setBackgroundResource(R.drawable.bg_r24_white_sl);
                ImageView ivMaleSl3 = fragment.getBinding().ivMaleSl;
                Intrinsics.checkNotNullExpressionValue(ivMaleSl3, "ivMaleSl");
                ViewHelpers.hide(ivMaleSl3);
                ImageView ivFemaleSl3 = fragment.getBinding().ivFemaleSl;
                Intrinsics.checkNotNullExpressionValue(ivFemaleSl3, "ivFemaleSl");
                ViewHelpers.hide(ivFemaleSl3);
                ImageView ivOtherSl3 = fragment.getBinding().ivOtherSl;
                Intrinsics.checkNotNullExpressionValue(ivOtherSl3, "ivOtherSl");
                ViewHelpers.show(ivOtherSl3);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit because a Kotlin Function1 must return a value.
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                Boolean bool = (Boolean) obj;
                // A null emission throws here. False returns without saving, so only true stores
                // the choice.
                Intrinsics.checkNotNull(bool);
                if (!bool.booleanValue()) {
                    return unit;
                }
                // selectedGender is read at save time, so the last tapped card wins. With no tap
                // it still holds the field default, 0.
                AppPreferences appPreferences = (AppPreferences) this.fragment.prefsLazy.getValue();
                int i = fragment.selectedGender;
                SharedPreferences.Editor editor = appPreferences.editor;
                // apply stores the code in memory at once and writes it to disk in the background.
                editor.putInt("set_gender", i);
                editor.apply();
                return unit;
            case 1:
                View view = (View) obj;
                // The view argument is not used; the type alone decides which card is highlighted.
                highlightGender();
                return unit;
            case 2:
                View view2 = (View) obj;
                highlightGender();
                return unit;
            default:
                View view3 = (View) obj;
                highlightGender();
                return unit;
        }
    }
}
