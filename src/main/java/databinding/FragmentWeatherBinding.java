// View binding of res/layout/fragment_weather.xml: its root and the views the code keeps.
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, three tick images and three ConstraintLayout rows. The cold, hot and temperate
 * names pair by declaration order: ivTickCold comes with llCold, and so on.
 */
public final class FragmentWeatherBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivTickCold;
    public final ImageView ivTickHot;
    public final ImageView ivTickTemp;
    public final ConstraintLayout llCold;
    public final ConstraintLayout llHot;
    public final ConstraintLayout llTemperrate;

    /**
     * Ticks come before rows. Swapping two arguments of the same type compiles but binds the wrong
     * view, and nulls are stored unchecked.
     */
    public FragmentWeatherBinding(ConstraintLayout root, ImageView ivTickCold, ImageView ivTickHot, ImageView ivTickTemp, ConstraintLayout llCold, ConstraintLayout llHot, ConstraintLayout llTemperrate) {
        this.root = root;
        this.ivTickCold = ivTickCold;
        this.ivTickHot = ivTickHot;
        this.ivTickTemp = ivTickTemp;
        this.llCold = llCold;
        this.llHot = llHot;
        this.llTemperrate = llTemperrate;
    }

    /**
     * Returns the ConstraintLayout root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
