/*
 * Keeps a PurchaseResultBuilder's items cast to zzai and reads the productId of element 0, which
 * must be a ProductDetail.
 */
package app.schedule;

import com.google.android.gms.internal.play_billing.zzai;

import billing.PurchaseResultBuilder;

public final class ProductDetailsList {

    public final zzai details;

    public ProductDetailsList(PurchaseResultBuilder purchaseResultBuilder) {
        this.details = (zzai) purchaseResultBuilder.items;
    }

    public final String getFirstProductId() {
        return ((ProductDetail) this.details.get(0)).getProductId();
    }
}
