package app.channels;

/** The owner of a message queue (an actor): the channel that its completion closes and drains. */
public final class ChannelHolder {
    public final ChannelImpl channel;

    public ChannelHolder(ChannelImpl channel) {
        this.channel = channel;
    }
}
