package com.welvora.ads.billing;

import java.util.List;

import app.schedule.j_2;
import app.schedule.v_2;

/**
 * Forwards a purchases query response to {@link AppPurchase}.
 */
public final class PurchaseQueryListener implements v_2 {

    public final AppPurchase purchase;
    /** Selects which {@link AppPurchase} handler receives the response. */
    public final int kind;

    public PurchaseQueryListener(AppPurchase purchase, int kind) {
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void onQueryPurchasesResponse(j_2 billingResult, List list) {
        // Kind 0 goes to the in-app handler. Every other value, not only 1, goes to the
        // subscriptions handler.
        switch (kind) {
            case 0: AppPurchase.handleInAppPurchases(purchase, billingResult, list); break;
            default: AppPurchase.handleSubsPurchases(purchase, billingResult, list); break;
        }
    }
}
