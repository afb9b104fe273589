// View binding shared by three layouts with a root and two views: res/layout/dialog_delete.xml (variant 0), item_intro_ads_native.xml (1) and viewholder_history.xml (3).
package databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

public final class DeleteDialogBinding implements ViewBinding {
    public final ViewGroup root;
    /** dialog_delete */
    public final View tvCancel;
    public final View tvDelete;
    /** item_intro_ads_native */
    public final View frAds;
    public final View ivClear;
    /** viewholder_history: the day's record list */
    public final View contentView;
    /** viewholder_history: the date */
    public final View titleView;
    public final int variant;

    public DeleteDialogBinding(ViewGroup root, View first, View second, int variant) {
        this.root = root;
        this.tvCancel = variant == 0 ? first : null;
        this.tvDelete = variant == 0 ? second : null;
        this.frAds = variant == 1 ? first : null;
        this.ivClear = variant == 1 ? second : null;
        this.contentView = variant == 3 ? first : null;
        this.titleView = variant == 3 ? second : null;
        this.variant = variant;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }

    public ViewGroup root() {
        return root;
    }
}
