// View binding of res/layout/fragment_home.xml: its root and the views the code keeps.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brivodex.waterreminder.watertracker.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Binds the home screen. Unlike most bindings here, it can build itself through inflate, which
 * finds each view by id and never returns a binding with a view missing.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout frAds;
    public final ImageView ivAddWater;
    public final ImageView ivTips;
    public final LinearLayout llAddDrink;
    public final LinearLayout llNoData;
    /**
     * progressIndicator and waveLoadingView have library view types, so the layout must declare
     * those exact classes for the assignments from findChildViewById to succeed.
     */
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView rcvTemp;
    public final RecyclerView rcvTodayRecord;
    public final TextView tvName;
    public final TextView tvRemaining;
    public final TextView tvToday;
    public final TextView tvTotalToday;
    public final TextView tvViewall;
    public final WaveLoadingView waveLoadingView;

    public FragmentHomeBinding(ConstraintLayout root, FrameLayout frAds, ImageView ivAddWater, ImageView ivTips, LinearLayout llAddDrink, LinearLayout llNoData, CircularProgressIndicator progressIndicator, RecyclerView rcvTemp, RecyclerView rcvTodayRecord, TextView tvName, TextView tvRemaining, TextView tvToday, TextView tvTotalToday, TextView tvViewall, WaveLoadingView waveLoadingView) {
        this.root = root;
        this.frAds = frAds;
        this.ivAddWater = ivAddWater;
        this.ivTips = ivTips;
        this.llAddDrink = llAddDrink;
        this.llNoData = llNoData;
        this.progressIndicator = progressIndicator;
        this.rcvTemp = rcvTemp;
        this.rcvTodayRecord = rcvTodayRecord;
        this.tvName = tvName;
        this.tvRemaining = tvRemaining;
        this.tvToday = tvToday;
        this.tvTotalToday = tvTotalToday;
        this.tvViewall = tvViewall;
        this.waveLoadingView = waveLoadingView;
    }

    /**
     * Inflates fragment_home with no parent and attachToRoot false, so the root comes back
     * detached and the caller must attach it. No parent layout params are applied at inflation.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // ViewBindings.findChildViewById searches the root's children for the id. A null result
        // means the layout has no such view, and the check right after it stops inflation.
        FrameLayout frAds = ViewBindings.findChildViewById(view, R.id.fr_ads);
        if (frAds == null) {
            // The first missing id aborts the whole inflate, so the exception names only that view
            // even if others are missing. Checks run in field order, with fr_ads first and
            // wave_loading_view last.
            throw missing(view, R.id.fr_ads);
        }
        ImageView ivAddWater = ViewBindings.findChildViewById(view, R.id.iv_add_water);
        if (ivAddWater == null) {
            throw missing(view, R.id.iv_add_water);
        }
        ImageView ivTips = ViewBindings.findChildViewById(view, R.id.iv_tips);
        if (ivTips == null) {
            throw missing(view, R.id.iv_tips);
        }
        LinearLayout llAddDrink = ViewBindings.findChildViewById(view, R.id.ll_add_drink);
        if (llAddDrink == null) {
            throw missing(view, R.id.ll_add_drink);
        }
        LinearLayout llNoData = ViewBindings.findChildViewById(view, R.id.ll_no_data);
        if (llNoData == null) {
            throw missing(view, R.id.ll_no_data);
        }
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, R.id.progress_indicator);
        if (progressIndicator == null) {
            throw missing(view, R.id.progress_indicator);
        }
        RecyclerView rcvTemp = ViewBindings.findChildViewById(view, R.id.rcv_temp);
        if (rcvTemp == null) {
            throw missing(view, R.id.rcv_temp);
        }
        RecyclerView rcvTodayRecord = ViewBindings.findChildViewById(view, R.id.rcv_today_record);
        if (rcvTodayRecord == null) {
            throw missing(view, R.id.rcv_today_record);
        }
        TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
        if (tvName == null) {
            throw missing(view, R.id.tv_name);
        }
        TextView tvRemaining = ViewBindings.findChildViewById(view, R.id.tv_remaining);
        if (tvRemaining == null) {
            throw missing(view, R.id.tv_remaining);
        }
        TextView tvToday = ViewBindings.findChildViewById(view, R.id.tv_today);
        if (tvToday == null) {
            throw missing(view, R.id.tv_today);
        }
        TextView tvTotalToday = ViewBindings.findChildViewById(view, R.id.tv_total_today);
        if (tvTotalToday == null) {
            throw missing(view, R.id.tv_total_today);
        }
        TextView tvViewall = ViewBindings.findChildViewById(view, R.id.tv_viewall);
        if (tvViewall == null) {
            throw missing(view, R.id.tv_viewall);
        }
        WaveLoadingView waveLoadingView = ViewBindings.findChildViewById(view, R.id.wave_loading_view);
        if (waveLoadingView == null) {
            throw missing(view, R.id.wave_loading_view);
        }
        // The root is cast to ConstraintLayout, so fragment_home's root element must be one. Any
        // other root type throws ClassCastException here, after all child checks have passed.
        return new FragmentHomeBinding((ConstraintLayout) view, frAds, ivAddWater, ivTips, llAddDrink, llNoData, progressIndicator, rcvTemp, rcvTodayRecord, tvName, tvRemaining, tvToday, tvTotalToday, tvViewall, waveLoadingView);
    }

    /**
     * Builds the error for a missing view but does not throw it; callers do. The message appends
     * the id's full resource name from Resources.getResourceName, in the form package:id/entry,
     * e.g. ending in "id/tv_name".
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the cast root, the same view that inflate created.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
