package app.functions;

/** A message to the data store's actor; CallerBinding is the update message. */
public abstract class UpdateMessage {
}
