/*
 * Callback that receives a BillingResult and an untyped list of product details.
 */
package app.schedule;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResult billingResult, List list);
}
