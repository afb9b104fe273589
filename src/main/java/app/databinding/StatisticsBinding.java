// View binding of res/layout/fragment_statistics.xml: its root and the views the code keeps.
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.brivodex.waterreminder.watertracker.utils.custom.CircleProgressDate;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Holds the statistics screen's views. It has no inflate method, so all twenty views, root
 * included, arrive through the constructor already found.
 */
public final class StatisticsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;
    public final ImageView ivNext;
    public final ImageView ivPrevious;
    /**
     * lineChart holds a BarChart from the charting library despite its name, so calls on it use
     * the BarChart API.
     */
    public final BarChart lineChart;
    public final TextView tvAddDrink;
    public final TextView tvAverageComplete;
    public final TextView tvDrinkFrequency;
    /**
     * tvFr, tvMo, tvSa, tvSu, tvTh, tvTu and tvWe are the seven CircleProgressDate views. The
     * remaining tv fields are plain TextViews, so only these seven accept CircleProgressDate
     * calls.
     */
    public final CircleProgressDate tvFr;
    public final CircleProgressDate tvMo;
    public final TextView tvMonth;
    public final TextView tvMonthYear;
    public final TextView tvMonthlyAverage;
    public final CircleProgressDate tvSa;
    public final CircleProgressDate tvSu;
    public final CircleProgressDate tvTh;
    public final CircleProgressDate tvTu;
    public final CircleProgressDate tvWe;
    public final TextView tvWeeklyAverage;
    public final TextView tvYear;

    /**
     * Parameters are positional and interleave TextViews with CircleProgressDate views
     * alphabetically, so callers must keep this exact order. The compiler catches a type mismatch
     * but not two swapped TextViews.
     */
    public StatisticsBinding(ConstraintLayout root, FrameLayout frAds, ImageView ivNext, ImageView ivPrevious, BarChart lineChart, TextView tvAddDrink, TextView tvAverageComplete, TextView tvDrinkFrequency, CircleProgressDate tvFr, CircleProgressDate tvMo, TextView tvMonth, TextView tvMonthYear, TextView tvMonthlyAverage, CircleProgressDate tvSa, CircleProgressDate tvSu, CircleProgressDate tvTh, CircleProgressDate tvTu, CircleProgressDate tvWe, TextView tvWeeklyAverage, TextView tvYear) {
        this.root = root;
        this.frAds = frAds;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.lineChart = lineChart;
        this.tvAddDrink = tvAddDrink;
        this.tvAverageComplete = tvAverageComplete;
        this.tvDrinkFrequency = tvDrinkFrequency;
        this.tvFr = tvFr;
        this.tvMo = tvMo;
        this.tvMonth = tvMonth;
        this.tvMonthYear = tvMonthYear;
        this.tvMonthlyAverage = tvMonthlyAverage;
        this.tvSa = tvSa;
        this.tvSu = tvSu;
        this.tvTh = tvTh;
        this.tvTu = tvTu;
        this.tvWe = tvWe;
        this.tvWeeklyAverage = tvWeeklyAverage;
        this.tvYear = tvYear;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
