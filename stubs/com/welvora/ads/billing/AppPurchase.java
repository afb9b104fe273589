package com.welvora.ads.billing;

import android.view.View;

import app.schedule.BillingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads library's purchase manager (the billing library is not served): the store
 * answers "no purchases" through the app's PurchaseQueryListener, so the app stays unpaid; only a
 * test's own call to setPurchasesForTest makes it answer otherwise.
 */
public final class AppPurchase {
    private static final AppPurchase INSTANCE = new AppPurchase();
    private static List<Object> storePurchases = new ArrayList<>();
    private final List<Object> purchases = new ArrayList<>();

    public static AppPurchase getInstance() {
        return INSTANCE;
    }

    /** For tests only: what the store answers from now on. */
    public static void setPurchasesForTest(List<Object> list) {
        storePurchases = new ArrayList<>(list);
    }

    /** Asks the store for in-app purchases and subscriptions. */
    public void queryPurchases() {
        new PurchaseQueryListener(this, 0).onQueryPurchasesResponse(new BillingResult(BillingResult.OK), new ArrayList<>(storePurchases));
        new PurchaseQueryListener(this, 1).onQueryPurchasesResponse(new BillingResult(BillingResult.OK), new ArrayList<>());
    }

    public boolean isPurchased() {
        return !purchases.isEmpty();
    }

    public static void handleInAppPurchases(AppPurchase appPurchase, BillingResult result, List list) {
        appPurchase.purchases.clear();
        if (result.getResponseCode() == BillingResult.OK && list != null) {
            appPurchase.purchases.addAll(list);
        }
    }

    public static void handleSubsPurchases(AppPurchase appPurchase, BillingResult result, List list) {
        if (result.getResponseCode() == BillingResult.OK && list != null) {
            appPurchase.purchases.addAll(list);
        }
    }

    public static void onViewClicked(AppPurchase appPurchase, View view) {
    }
}
