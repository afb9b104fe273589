// View binding of res/layout/activity_infor.xml: its root and the views the code keeps.
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One final field per view the screen code reads, each set once in the constructor.
 */
public final class ActivityInforBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton btnNext;
    public final FrameLayout frAds;
    public final ImageView ivBack;
    public final TextView tvCount;
    public final View view2;

    /**
     * view2 is typed View and accepts any view, so unlike the other, distinctly typed parameters,
     * a wrong argument there still compiles.
     */
    public ActivityInforBinding(ConstraintLayout root, AppCompatButton btnNext, FrameLayout frAds, ImageView ivBack, TextView tvCount, View view2) {
        this.root = root;
        this.btnNext = btnNext;
        this.frAds = frAds;
        this.ivBack = ivBack;
        this.tvCount = tvCount;
        this.view2 = view2;
    }

    /**
     * Returns the stored root narrowed to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
