package app.channels;

/** A receive that got no element: the channel was empty (ChannelResults.EMPTY) or closed (ClosedValue). */
public class ChannelEmpty {
    @Override
    public String toString() {
        return "Failed";
    }
}
