/*
 * Shows the first-run language picker. It picks a starting language from saved preferences or the
 * device locale, then lists the app's languages with that one moved to the top and marked
 * selected. A native ad is shown above the list. The overrides createBinding, initViews and
 * setupData build the views, fill the list and wire the done button, and initViews and setupData
 * reach the views through getBinding. onResume refreshes the native ad and may show an app-open
 * ad.
 */
package com.brivodex.waterreminder.watertracker.feature.language_start;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.welvora.ads.util.manager.native_ad.NativeManager;
import com.brivodex.waterreminder.watertracker.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

import languagescreen.LanguageActivityHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.ui2.BaseActivity;

import app.ads.AdsHelper;

import databinding.LanguageStartBinding;

import locale.AppLocale;

import app.language.LanguageAdapter;
import app.language.LanguageItem;

public final class LanguageStartActivity extends BaseActivity {
    /**
     * Created in initViews; its own items list is refilled from languageItems once the selected
     * language has been moved to the top.
     */
    public LanguageAdapter adapter;
    /**
     * Handle returned by loadNativeAd; it stays null until initViews runs, which is why onResume
     * checks it before reloading.
     */
    public NativeManager nativeManager;
    /**
     * Working copy of the language list, reordered so the selected language comes first before it
     * is copied into the adapter.
     */
    public final ArrayList languageItems = new ArrayList<>();
    /**
     * Language code chosen in initViews; empty until then, and compared with each item's
     * languageCode to find the entry to mark selected.
     */
    public String selectedLanguage = "";

    @Override
    public final void initViews() {
        ViewHelpers.logEvent(this, "language_fo_open");
        FrameLayout frameLayout = ((LanguageStartBinding) getBinding()).frAds;
        // Loads a native ad into the frAds container, passing one shimmer placeholder layout and
        // two ad layouts.
        nativeManager = AdsHelper.loadNativeAd(this, this, frameLayout, "native_language", R.layout.shimmer_native_btn_top, R.layout.layout_native_btn_top, R.layout.ads_native_meta_large);
        String language = Locale.getDefault().getLanguage();
        String[] languageCodes = {"en", "hi", "es", "de", "pt", "fr", "in"};
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A stored language takes priority; the device language is used only when KEY_LANGUAGE is
        // missing or empty.
        if (String.valueOf(sharedPreferences.getString("KEY_LANGUAGE", "")).contentEquals("")) {
            // A device language outside the seven listed codes falls back to English: a device set
            // to "ja" starts on "en", while "es" is kept.
            if (!Arrays.asList(Arrays.copyOf(languageCodes, 7)).contains(language)) {
                language = "en";
            }
        } else {
            language = String.valueOf(getSharedPreferences("data", Context.MODE_PRIVATE).getString("KEY_LANGUAGE", ""));
        }
        this.selectedLanguage = language;
        LanguageActivityHandler languageActivityHandler = new LanguageActivityHandler(this, 0);
        this.adapter = new LanguageAdapter(this, languageActivityHandler, 1);
        ((LanguageStartBinding) getBinding()).rclLanguage.setAdapter(this.adapter);
        // Cleared first so that running initViews again does not duplicate entries.
        languageItems.clear();
        languageItems.addAll(AppLocale.getLanguageItems());
        // The last item matching the selected language is moved to the top and marked selected
        int selectedIndex = 0;
        // If no item matches, selectedIndex stays 0, so the first item is marked selected and stays
        // where it is.
        int index = 0;
        for (Object next : languageItems) {
            int nextIndex = index + 1;
            // index goes negative only if it overflows past Integer.MAX_VALUE, and that case
            // throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(((LanguageItem) next).languageCode, this.selectedLanguage)) {
                selectedIndex = index;
            }
            index = nextIndex;
        }
        // Example: with items en, hi, es and selected "es", selectedIndex is 2 and the list
        // becomes es, en, hi. An empty list makes get throw IndexOutOfBoundsException.
        LanguageItem languageItem = (LanguageItem) languageItems.get(selectedIndex);
        languageItem.selected = true;
        languageItems.remove(selectedIndex);
        languageItems.add(0, languageItem);
        LanguageAdapter languageAdapter = this.adapter;
        if (languageAdapter != null) {
            // The adapter's own list is refilled in place rather than replaced, and
            // notifyDataSetChanged redraws every row.
            ArrayList adapterItems = languageAdapter.items;
            adapterItems.clear();
            adapterItems.addAll(languageItems);
            languageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void handleBackPress() {
        // Back closes this activity and every activity below it in the same task, so the user
        // cannot step back to an earlier screen from here.
        finishAffinity();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and not attached; the root is cast to RelativeLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.activity_language_start, null, false);
        // Each view is looked up in turn so that a missing one can be reported by its id
        int missingId = R.id.fr_ads;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fr_ads);
        if (frameLayout != null) {
            missingId = R.id.iv_done;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_done);
            if (imageView != null) {
                missingId = R.id.linear_language;
                // linear_language, rl_ads and toolbar_language must exist but are not kept in the
                // binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_language) != null) {
                    missingId = R.id.rcl_language;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcl_language);
                    if (recyclerView != null) {
                        missingId = R.id.rl_ads;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_ads) != null) {
                            missingId = R.id.toolbar_language;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar_language) != null) {
                                return new LanguageStartBinding((RelativeLayout) view, frameLayout, imageView, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first view that was not found, giving a precise failure
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupData() {
        ImageView imageView = ((LanguageStartBinding) getBinding()).ivDone;
        // The done button's click goes to LanguageActivityHandler variant 1, while the adapter's
        // rows use variant 0.
        ViewHelpers.setOnClick(imageView, new LanguageActivityHandler(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        NativeManager nativeManager = this.nativeManager;
        if (nativeManager != null) {
            // Reloads the native ad each time the screen comes back to the foreground; skipped if
            // initViews has not yet created it.
            nativeManager.reloadAdNow();
        }
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // The app-open ad is shown unless the appopen_resume flag is true. That flag lives in
        // preferences named after the package, not in "data", and a missing flag counts as false.
        if (!getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean("appopen_resume", false)) {
            AdsHelper.showAppOpen(this);
        }
    }
}
