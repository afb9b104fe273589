package scheduling;

/** The back-off and delay settings TaskScheduler schedules with. */
public interface SchedulerSettings {
}
