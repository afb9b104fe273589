package billing;

/** Stand-in for the billing library's product-details query builder (billing library not served). */
public final class PurchaseResultBuilder {
    public Object items;
}
