/*
 * Holds a product's name and productId, copied once from a ProductBuilder; only productId has a
 * getter.
 */
package app.schedule;

import billing.ProductBuilder;

public final class ProductDetail {

    public final String name;
    public final String productId;

    /**
     * Copies the source's name and productId.
     */
    public ProductDetail(ProductBuilder source) {
        this.name = source.name;
        this.productId = source.productId;
    }

    public final String getProductId() {
        return this.productId;
    }
}
