/*
 * Lists ten fixed tips in a RecyclerView and loads a native ad into a frame above or beside them.
 * createBinding requires four views, setupData attaches the back button handler, and initViews
 * builds the tip list and adapter, then looks up ad unit IDs by the name "native_tips" and passes
 * them to loadNativeActivity.
 */
package com.brivodex.waterreminder.watertracker.feature.tips;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.welvora.ads.service.AdmobApi;
import com.brivodex.waterreminder.watertracker.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import app.functions.MultiLambda;
import app.ui2.BaseActivity;

import tips.TipItem;
import tips.TipsAdapter;

import databinding.ActivityTipsBinding;

public final class TipsActivity extends BaseActivity {
    /**
     * Stays null until initViews creates it; it holds the list built there.
     */
    public TipsAdapter adapter;

    public TipsActivity() {
        new ArrayList<>();
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_tips, null, false);
        // missingId tracks the ID last checked so the error names the first missing view. rl_ads is
        // only required to exist, and the root must stay a LinearLayout.
        int missingId = R.id.fr_ads;
        FrameLayout fr_ads = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fr_ads);
        if (fr_ads != null) {
            missingId = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_back);
            if (imageView != null) {
                missingId = R.id.rcv_tips;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rcv_tips);
                if (recyclerView != null) {
                    missingId = R.id.rl_ads;
                    if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_ads)) != null) {
                        return new ActivityTipsBinding((LinearLayout) inflate, fr_ads, imageView, recyclerView);
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(concat);
    }

    @Override
    public final void setupData() {
        ImageView imageView = ((ActivityTipsBinding) getBinding()).ivBack;
        // The MultiLambda is built with this activity and the value 16 and runs when iv_back is
        // clicked.
        ViewHelpers.setOnClick(imageView, new MultiLambda(this, 16));
    }

    @Override
    public final void initViews() {
        // Insertion order is display order. Each TipItem pairs an image with the string of the
        // same number, from 1 to 10.
        ArrayList<TipItem> listTip = new ArrayList<>();
        listTip.add(new TipItem(R.drawable.img_tip1, R.string.tips_1));
        listTip.add(new TipItem(R.drawable.img_tip2, R.string.tips_2));
        listTip.add(new TipItem(R.drawable.img_tip3, R.string.tips_3));
        listTip.add(new TipItem(R.drawable.img_tip4, R.string.tips_4));
        listTip.add(new TipItem(R.drawable.img_tip5, R.string.tips_5));
        listTip.add(new TipItem(R.drawable.img_tip6, R.string.tips_6));
        listTip.add(new TipItem(R.drawable.img_tip7, R.string.tips_7));
        listTip.add(new TipItem(R.drawable.img_tip8, R.string.tips_8));
        listTip.add(new TipItem(R.drawable.img_tip9, R.string.tips_9));
        listTip.add(new TipItem(R.drawable.img_tip10, R.string.tips_10));
        // The adapter is kept in a field as well as set on the RecyclerView, so other members of
        // this class can reach it.
        this.adapter = new TipsAdapter(listTip);
        ((ActivityTipsBinding) getBinding()).rcvTips.setAdapter(this.adapter);

        FrameLayout frAds = ((ActivityTipsBinding) getBinding()).frAds;
        // The same name "native_tips" is passed to loadNativeActivity below, keeping the ID lookup
        // and the ad load consistent.
        List<String> ids = AdmobApi.getInstance().getListIDByName("native_tips");

        // loadNativeActivity is not defined in this class, so it comes from BaseActivity. It
        // receives this activity twice, the fr_ads container, the name, the ID list and three
        // layout resources.
        loadNativeActivity(this, this, frAds, "native_tips", ids, R.layout.layout_native_btn_top, R.layout.shimmer_native_btn_top, R.layout.ads_native_meta_large);
    }
}
