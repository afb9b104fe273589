package app.channels;

/** A receive on a closed channel with nothing left in it; cause is the close cause, null for a normal close. */
public final class ClosedValue extends ChannelEmpty {
    public final Throwable cause;

    public ClosedValue(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "Closed(" + cause + ")";
    }
}
