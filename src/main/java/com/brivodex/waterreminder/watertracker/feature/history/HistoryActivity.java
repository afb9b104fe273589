/*
 * Shows the drinking history as a RecyclerView of per-day sections built from the database.
 * loadHistory reads every day record and keeps only the days that have drink entries. Each kept
 * day's entries are sorted with HistoryComparator, reversed and wrapped in a HistorySection
 * collected in historyItems. The sections are then sorted, reversed and passed to a newly built
 * HistoryAdapter, whose listener and callback point back at this activity. initViews also creates
 * the edit dialog that setupData hooks a dismiss callback onto, and it requests an interstitial
 * and a native ad.
 */
package com.brivodex.waterreminder.watertracker.feature.history;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import repeatalarm.ActionCallback;

import app.ads.AdsHelper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseActivity;

import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.R;
import com.brivodex.waterreminder.watertracker.database.DatabaseHelper;

import app.drinkwater.db.DrinkWaterModel;

import databinding.ActivityHistoryBinding;

import app.dialogs.AddTemplateDialog;
import app.dialogs.EditTemplateDialog;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import historyactions.HistoryClickListener;
import historyactions.HistoryComparator;
import historyactions.HistoryListener;

import app.history.HistoryAdapter;
import app.history.HistorySection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class HistoryActivity extends BaseActivity {
    public static final int ZERO_INDEX;
    public HistoryAdapter adapter;
    public EditTemplateDialog dialog;
    public NativeManager nativeAd;
    /**
     * Holds HistorySection objects. It is cleared at the start of each loadHistory so reloading
     * does not duplicate sections.
     */
    public final ArrayList historyItems = new ArrayList();

    static {
        ZERO_INDEX = 0;
    }

    /**
     * Parses a "yyyy-MM-dd" string in the default locale. It falls back to the current time when
     * parse returns null, while text that does not match the pattern throws ParseException.
     */
    public static Date parseDate(String dateTime) throws ParseException {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateTime);
        return date == null ? new Date() : date;
    }

    @Override
    public final void initViews() {
        this.dialog = new EditTemplateDialog();
        new AddTemplateDialog();
        loadHistory();
        AdsHelper.showInterstitial(this, "inter_back", null);
        FrameLayout frAds = ((ActivityHistoryBinding) getBinding()).frAds;
        Intrinsics.checkNotNullExpressionValue(frAds, "frAds");
        this.nativeAd = AdsHelper.loadNativeAd(this, this, frAds, "native_history", R.layout.shimmer_native_btn_top, R.layout.layout_native_btn_top, R.layout.ads_native_meta_large);
    }

    @Override
    public final ViewBinding createBinding() {
        // The view is inflated without a parent, and each required child is looked up in turn.
        // viewId always holds the id being checked, so the exception names the first missing view.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        int viewId = R.id.fr_ads;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.fr_ads);
        if (frameLayout != null) {
            viewId = R.id.iv_back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_back);
            if (imageView != null) {
                viewId = R.id.linearLayout4;
                if (((LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.linearLayout4)) != null) {
                    viewId = R.id.ll_no_data;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_no_data);
                    if (linearLayout != null) {
                        viewId = R.id.rcv_history;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rcv_history);
                        if (recyclerView != null) {
                            viewId = R.id.rl_ads;
                            if (((RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.rl_ads)) != null) {
                                viewId = R.id.tv_add_drink;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_add_drink);
                                if (textView != null) {
                                    // linearLayout4 and rl_ads must exist but are not kept in the
                                    // binding.
                                    return new ActivityHistoryBinding((ConstraintLayout) viewInflate, frameLayout, imageView, linearLayout, recyclerView, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupData() {
        ImageView imageView = ((ActivityHistoryBinding) getBinding()).ivBack;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivBack");
        ViewHelpers.setOnClick(imageView, new HistoryClickListener(this, 0));
        TextView textView = ((ActivityHistoryBinding) getBinding()).tvAddDrink;
        Intrinsics.checkNotNullExpressionValue(textView, "tvAddDrink");
        ViewHelpers.setOnClick(textView, new HistoryClickListener(this, 1));
        EditTemplateDialog editTemplateDialog = this.dialog;
        if (editTemplateDialog != null) {
            // The callback is attached only when initViews has already created the dialog;
            // otherwise the dismiss hook is skipped.
            editTemplateDialog.onDismissCallback = new HistoryListener(this, 4);
        }
    }

    public final void loadHistory() {
        historyItems.clear();
        Iterable allModels = DatabaseHelper.getAllDays();
        if (allModels != null) {
            for (DrinkWaterModel model : (Iterable<DrinkWaterModel>) allModels) {
                // This first fetch only tests for entries; a day whose list is null or empty gets
                // no section. The list is fetched again below for sorting.
                Collection entries = DatabaseHelper.getDrinksByDate(model.date);
                if (entries != null && !entries.isEmpty()) {
                    String date = model.date;
                    ArrayList dayEntries = DatabaseHelper.getDrinksByDate(date);
                    List sortedEntries;
                    if (dayEntries != null) {
                        sortedEntries = CollectionsKt.sortedWith(dayEntries, new HistoryComparator(this, 2));
                    } else {
                        sortedEntries = null;
                    }
                    // If the second fetch returns null this throws, even though the first fetch
                    // had entries.
                    Intrinsics.checkNotNull(sortedEntries);
                    // Gives the exact reverse of HistoryComparator mode 2's order: a sorted list
                    // [a, b, c] becomes [c, b, a].
                    ArrayList newestFirst = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.reversed((Iterable) sortedEntries));
                    HistorySection historySection = new HistorySection();
                    historySection.title = date;
                    historySection.entries = newestFirst;
                    historyItems.add(historySection);
                }
            }
        }
        // Used only for logging. sortedWith returns a new list, so historyItems keeps its
        // insertion order.
        Iterator sectionIterator = ((Iterable) CollectionsKt.reversed((Iterable) CollectionsKt.sortedWith(historyItems, new HistoryComparator(this, 0)))).iterator();
        while (sectionIterator.hasNext()) {
            Log.d("allHistory", "allHistory: " + ((HistorySection) sectionIterator.next()).title);
        }
        // The empty-state view is toggled from historyItems, which holds only days that have at
        // least one drink.
        if (historyItems.isEmpty()) {
            LinearLayout linearLayout = ((ActivityHistoryBinding) getBinding()).llNoData;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llNoData");
            ViewHelpers.show(linearLayout);
        } else {
            LinearLayout linearLayout2 = ((ActivityHistoryBinding) getBinding()).llNoData;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llNoData");
            ViewHelpers.hide(linearLayout2);
        }
        // The displayed order comes from comparator mode 1, not the mode 0 used for the log. The
        // result is a separate mutable copy, so the adapter's list is distinct from historyItems.
        ArrayList sections = (ArrayList) CollectionsKt.toMutableList((Collection) CollectionsKt.reversed((Iterable) CollectionsKt.sortedWith(historyItems, new HistoryComparator(this, 1))));
        // Each call builds a new adapter, which replaces the previous one on the RecyclerView.
        HistoryAdapter historyAdapter = new HistoryAdapter(this, sections);
        this.adapter = historyAdapter;
        historyAdapter.listener = new HistoryListener(this, 0);
        historyAdapter.callback = new ActionCallback(this, 1);
        ((ActivityHistoryBinding) getBinding()).rcvHistory.setAdapter(this.adapter);
    }
}
