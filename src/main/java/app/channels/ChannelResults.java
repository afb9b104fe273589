package app.channels;

/** The shared result of a receive that found the channel empty. */
public final class ChannelResults {
    public static final ChannelEmpty EMPTY = new ChannelEmpty();

    private ChannelResults() {
    }
}
