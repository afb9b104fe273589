package app.schedule;

public final class ProductDetail {

    public final String name;
    public final String productId;

    /**
     * Copies fields a and b of the source into name and productId.
     */
    public ProductDetail(com.facebook.f_2 source) {
        this.name = source.a;
        this.productId = source.b;
    }

    public final String getProductId() {
        return this.productId;
    }
}
