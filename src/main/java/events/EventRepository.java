package events;

/** The store of events waiting to be sent, as TaskScheduler gets it. */
public interface EventRepository {
}
