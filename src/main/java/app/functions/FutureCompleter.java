package app.functions;

/**
 * Settles the future it was made for: {@code tag} names the work, {@code cancellationFuture} is
 * cancelled if this completer is dropped unsettled, {@code attemptedSetting} tells whether an
 * outcome was tried. Once the future takes an outcome, tag, future and cancellationFuture are let
 * go.
 */
public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public CompleterFuture cancellationFuture;
    public boolean attemptedSetting;

    public FutureCompleter(Object tag, CompleterFuture future) {
        this.tag = tag;
        this.future = future;
        this.cancellationFuture = new CompleterFuture();
    }
}
