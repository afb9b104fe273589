/*
 * Callback that receives a BillingResult and an untyped list from a purchases query.
 */
package app.schedule;

import java.util.List;

public interface QueryPurchasesListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List list);
}
