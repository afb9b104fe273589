package com.welvora.ads.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.schedule.BillingResult;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;

public class PurchaseQueryListenerTest {
    /** The store answers with no purchase; the in-app answer replaces an earlier one, so the app is unpaid. */
    @Test
    public void storeAnswerWithNoPurchaseLeavesTheAppUnpaid() {
        AppPurchase purchase = AppPurchase.getInstance();
        new PurchaseQueryListener(purchase, 0).onQueryPurchasesResponse(new BillingResult(BillingResult.OK),
                new ArrayList<Object>(Collections.singletonList("earlier")));
        assertTrue(purchase.isPurchased());

        purchase.queryPurchases();
        assertFalse(purchase.isPurchased());
    }
}
