package billing;

/** Stand-in for the billing library's product builder (billing library not served). */
public final class ProductBuilder {
    public String name;
    public String productId;
}
