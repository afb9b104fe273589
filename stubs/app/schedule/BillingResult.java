package app.schedule;

/** Stand-in for the billing library's BillingResult (billing library not served). */
public final class BillingResult {
    public static final int OK = 0;
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
