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
 * One class holds four behaviours chosen by type: type 0 observes nextClicked and the others
 * handle taps on the gender cards.
 */
public final class GenderClickListener extends Lambda implements Function1 {
    public final GenderFragment fragment;
    // 0 = save the selection when confirmed, 1 = male, 2 = female, otherwise other
    public final int type;

    public GenderClickListener(GenderFragment fragment, int type) {
        super(1);
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Tap type 1, 2 and other map to selectedGender 0, 1 and 2. Each branch resets all three cards
     * and check marks, so exactly one stays highlighted.
     */
    public final void highlightGender() {
        switch (type) {
            case 1:
                fragment.selectedGender = 0;
                fragment.getBinding().llMale.setBackgroundResource(R.drawable.bg_r24_white_sl);
                fragment.getBinding().llFemale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llOther.setBackgroundResource(R.drawable.bg_r24_white);
                ImageView imageView = fragment.getBinding().ivMaleSl;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivMaleSl");
                ViewHelpers.show(imageView);
                ImageView imageView2 = fragment.getBinding().ivFemaleSl;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivFemaleSl");
                ViewHelpers.hide(imageView2);
                ImageView imageView3 = fragment.getBinding().ivOtherSl;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivOtherSl");
                ViewHelpers.hide(imageView3);
                return;
            case 2:
                fragment.selectedGender = 1;
                fragment.getBinding().llMale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llFemale.setBackgroundResource(R.drawable.bg_r24_white_sl);
                fragment.getBinding().llOther.setBackgroundResource(R.drawable.bg_r24_white);
                ImageView imageView4 = fragment.getBinding().ivMaleSl;
                Intrinsics.checkNotNullExpressionValue(imageView4, "ivMaleSl");
                ViewHelpers.hide(imageView4);
                ImageView imageView5 = fragment.getBinding().ivFemaleSl;
                Intrinsics.checkNotNullExpressionValue(imageView5, "ivFemaleSl");
                ViewHelpers.show(imageView5);
                ImageView imageView6 = fragment.getBinding().ivOtherSl;
                Intrinsics.checkNotNullExpressionValue(imageView6, "ivOtherSl");
                ViewHelpers.hide(imageView6);
                return;
            default:
                fragment.selectedGender = 2;
                fragment.getBinding().llMale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llFemale.setBackgroundResource(R.drawable.bg_r24_white);
                fragment.getBinding().llOther.setBackgroundResource(R.drawable.bg_r24_white_sl);
                ImageView imageView7 = fragment.getBinding().ivMaleSl;
                Intrinsics.checkNotNullExpressionValue(imageView7, "ivMaleSl");
                ViewHelpers.hide(imageView7);
                ImageView imageView8 = fragment.getBinding().ivFemaleSl;
                Intrinsics.checkNotNullExpressionValue(imageView8, "ivFemaleSl");
                ViewHelpers.hide(imageView8);
                ImageView imageView9 = fragment.getBinding().ivOtherSl;
                Intrinsics.checkNotNullExpressionValue(imageView9, "ivOtherSl");
                ViewHelpers.show(imageView9);
                return;
        }
    }

    /**
     * Returns unit in every case. For types 1 to 3 the tapped View argument is ignored, because
     * the type alone decides the gender.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNull(bool);
                // A false or cleared Next signal returns without saving anything.
                if (!bool.booleanValue()) {
                    return unit;
                }
                // Saves selectedGender under "set_gender". DailyGoalFragment reads 0 as male, 1 as
                // female and 2 as other, which matches highlightGender.
                AppPreferences appPreferences = (AppPreferences) this.fragment.prefsLazy.getValue();
                int i = fragment.selectedGender;
                SharedPreferences.Editor editor = appPreferences.editor;
                editor.putInt("set_gender", i);
                editor.apply();
                return unit;
            case 1:
                View view = (View) obj;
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
