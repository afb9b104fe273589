package com.welvora.ads.billing;

import java.util.List;

import app.schedule.BillingResult;
import app.schedule.QueryPurchasesListener;

/**
 * Forwards a purchases query response to {@link AppPurchase}.
 */
public final class PurchaseQueryListener implements QueryPurchasesListener {

    public final AppPurchase purchase;
    /** Selects which {@link AppPurchase} handler receives the response. */
    public final int kind;

    public PurchaseQueryListener(AppPurchase purchase, int kind) {
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Kind 0 goes to the in-app handler. Every other value, not only 1, goes to the
        // subscriptions handler.
        switch (kind) {
            case 0: AppPurchase.handleInAppPurchases(purchase, billingResult, list); break;
            default: AppPurchase.handleSubsPurchases(purchase, billingResult, list); break;
        }
    }
}
