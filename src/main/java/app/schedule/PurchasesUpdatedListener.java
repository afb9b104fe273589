/*
 * Callback that receives a BillingResult and an untyped list of updated purchases.
 */
package app.schedule;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List list);
}
