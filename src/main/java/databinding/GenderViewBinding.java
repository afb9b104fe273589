// View binding of res/layout/dialog_gender.xml (variant 0) and dialog_weather.xml (variant 1: the rows cold, hot, temperate stand in the female, male, other places).
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, three icons, three LinearLayout rows, the cancel and OK texts and a variant tag.
 * The fields are the same in both layouts, so the names alone do not say which rows they hold.
 */
public final class GenderViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView femaleIcon;
    public final ImageView maleIcon;
    public final ImageView otherIcon;
    public final LinearLayout femaleLayout;
    public final LinearLayout maleLayout;
    public final LinearLayout otherLayout;
    public final TextView tvCancel;
    public final TextView tvOk;
    /**
     * Stored as passed; nothing here checks it. Code that reads femaleLayout or femaleIcon has to
     * look at variant to know which row it has.
     */
    public final int variant;

    /**
     * Takes nine views then variant. Icons, rows and texts each come in groups of one type, so
     * swapping within a group compiles but misbinds.
     */
    public GenderViewBinding(ConstraintLayout root, ImageView femaleIcon, ImageView maleIcon, ImageView otherIcon, LinearLayout femaleLayout, LinearLayout maleLayout, LinearLayout otherLayout, TextView tvCancel, TextView tvOk, int variant) {
        this.root = root;
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
        this.otherIcon = otherIcon;
        this.femaleLayout = femaleLayout;
        this.maleLayout = maleLayout;
        this.otherLayout = otherLayout;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.variant = variant;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
