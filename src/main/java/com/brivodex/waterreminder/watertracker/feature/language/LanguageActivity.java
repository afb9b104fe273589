/*
 * Lets the user pick an app language from a list. initViews first decides whether to build a
 * banner ad, then resolves the current language from the saved KEY_LANGUAGE value or the device
 * locale. It loads AppLocale's languages, marks the matching one selected, moves it to the top and
 * copies the list into the adapter. setupData wires the back and done icons to
 * LanguageClickListener instances, and onResume reloads the banner when one exists. createBinding
 * inflates the layout and throws, naming the first required view it cannot find.
 */
package com.brivodex.waterreminder.watertracker.feature.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.welvora.ads.util.AdsConsentManager;
import com.welvora.ads.util.manager.banner.BannerBuilder;
import com.welvora.ads.util.manager.banner.BannerManager;
import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.language.LanguageAdapter;
import languages.LanguageClickListener;
import app.language.LanguageItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.ui2.BaseActivity;
import databinding.LanguageBinding;
import locale.AppLocale;

public final class LanguageActivity extends BaseActivity {

    /**
     * Fallback index when no language matches, and also the slot the selected language is moved
     * to.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Set in initViews before the list is filled, and read there behind a null guard.
     */
    public LanguageAdapter adapter;
    /**
     * The activity's copy of the language list, cleared and refilled on each initViews call. The
     * adapter's own list is filled from it.
     */
    public final ArrayList languages = new ArrayList();
    /**
     * Holds the resolved language code after initViews runs, and is matched against each item's
     * languageCode.
     */
    public String selectedLanguage = "";
    public String defaultLanguage = "en";

    @Override
    public final void initViews() {
        BannerManager bannerManager;
        FrameLayout frAdsBanner = ((LanguageBinding) getBinding()).frAdsBanner;
        Intrinsics.checkNotNullExpressionValue(frAdsBanner, "frAdsBanner");
        // A banner is created only when consent is granted and both "banner_all" and "All_ads" are
        // true in the preferences file named after the package. Otherwise the container is emptied
        // and set to View.GONE, and bannerManager stays null.
        if (AdsConsentManager.getConsentResult(this)) {
            SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            Intrinsics.checkNotNullExpressionValue(sharedPreferences.edit(), "edit(...)");
            if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("banner_all", false)) {
                SharedPreferences dataPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(dataPreferences, "getSharedPreferences(...)");
                Intrinsics.checkNotNullExpressionValue(dataPreferences.edit(), "edit(...)");
                if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("All_ads", false)) {
                    // The only path that produces a banner. The builder is configured with
                    // isIdApi, and this activity is passed as both of the first two arguments.
                    BannerBuilder bannerBuilder = new BannerBuilder().isIdApi();
                    bannerManager = new BannerManager(this, this, bannerBuilder);
                } else {
                    frAdsBanner.removeAllViews();
                    frAdsBanner.setVisibility(View.GONE);
                    bannerManager = null;
                }
            } else {
                frAdsBanner.removeAllViews();
                frAdsBanner.setVisibility(View.GONE);
                bannerManager = null;
            }
        } else {
            frAdsBanner.removeAllViews();
            frAdsBanner.setVisibility(View.GONE);
            bannerManager = null;
        }
        // Stored so onResume can reload the banner. A null value here makes onResume skip the
        // reload.
        this.bannerManager = bannerManager;
        String language = Locale.getDefault().getLanguage();
        String[] supportedLanguages = {"fr", "pt", "es", "de", "hi", "in", "en"};
        // Examples: with nothing saved, a device language of it gives en and a device language of
        // de gives de. A saved fr is used as it is, without checking it against the supported
        // list.
        if (Intrinsics.areEqual(String.valueOf(getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", "")), "")) {
            // no saved choice: use the device language if supported, else English
            if (!CollectionsKt.listOf(Arrays.copyOf(supportedLanguages, 7)).contains(language)) {
                language = "en";
            }
            Intrinsics.checkNotNull(language);
        } else {
            language = String.valueOf(getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", ""));
        }
        this.selectedLanguage = language;
        this.adapter = new LanguageAdapter(this, new LanguageClickListener(this, 0), 0);
        ((LanguageBinding) getBinding()).rclLanguage.setAdapter(adapter);

        ArrayList languageList = this.languages;
        languageList.clear();
        // AppLocale.getLanguages must return at least one item, or languageList.get(selectedIndex)
        // below throws even at index 0.
        languageList.addAll(AppLocale.getLanguages());
        // the last entry matching the selected language wins, defaulting to the first
        int selectedIndex = DEFAULT_POSITION;
        int index = DEFAULT_POSITION;
        // Example: for the list en, fr, de with de selected, selectedIndex becomes 2. If nothing
        // matches, it stays 0 and the first item is marked instead.
        for (Object item : languageList) {
            if (Intrinsics.areEqual(((LanguageItem) item).languageCode, this.selectedLanguage)) {
                selectedIndex = index;
            }
            index++;
        }
        Object selectedItem = languageList.get(selectedIndex);
        Intrinsics.checkNotNullExpressionValue(selectedItem, "get(...)");
        LanguageItem languageItem = (LanguageItem) selectedItem;
        // The selected flag is set on the item object itself. The item then moves to index 0, so
        // en, fr, de becomes de, en, fr.
        languageItem.selected = true;
        languageList.remove(selectedIndex);
        languageList.add(DEFAULT_POSITION, languageItem);
        LanguageAdapter currentAdapter = this.adapter;
        // adapter was assigned earlier in this method, so this guard does not throw here.
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The adapter's own items list is refilled in place rather than replaced.
        // notifyDataSetChanged then makes the RecyclerView rebind every row.
        ArrayList adapterItems = currentAdapter.items;
        adapterItems.clear();
        adapterItems.addAll(languageList);
        currentAdapter.notifyDataSetChanged();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent. The root is cast to RelativeLayout at the end, so the
        // layout's root must be a RelativeLayout.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // missingId holds the ID of the lookup in progress. For example, a missing iv_done
        // produces a message ending in that view's resource name.
        int missingId = R.id.fr_ads_banner;
        FrameLayout frAdsBanner = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.fr_ads_banner);
        if (frAdsBanner != null) {
            missingId = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.iv_done;
                ImageView ivDone = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_done);
                if (ivDone != null) {
                    missingId = R.id.linear_language;
                    LinearLayout linearLanguage = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.linear_language);
                    if (linearLanguage != null) {
                        missingId = R.id.rcl_language;
                        RecyclerView rclLanguage = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.rcl_language);
                        if (rclLanguage != null) {
                            missingId = R.id.rl_ads;
                            LinearLayout rlAds = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.rl_ads);
                            if (rlAds != null) {
                                missingId = R.id.toolbar_language;
                                ConstraintLayout toolbarLanguage = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.toolbar_language);
                                if (toolbarLanguage != null) {
                                    return new LanguageBinding((RelativeLayout) viewInflate, frAdsBanner, ivBack, ivDone, rclLanguage);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupData() {
        // The back icon gets LanguageClickListener selector 1 and the done icon gets selector 2.
        // Selector 0 is the one given to the adapter.
        ImageView ivBack = ((LanguageBinding) getBinding()).ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        ViewHelpers.setOnClick(ivBack, new LanguageClickListener(this, 1));
        ImageView ivDone = ((LanguageBinding) getBinding()).ivDone;
        Intrinsics.checkNotNullExpressionValue(ivDone, "ivDone");
        ViewHelpers.setOnClick(ivDone, new LanguageClickListener(this, 2));
    }

    @Override
    public final void onResume() {
        // super.onResume must run, as the platform requires. The reload happens only when
        // initViews built a banner.
        super.onResume();
        BannerManager bannerManager = this.bannerManager;
        if (bannerManager != null) {
            bannerManager.reloadAdNow();
        }
    }
}
