package scheduling;

import android.content.Context;

import events.EventRepository;

/** Schedules the upload of stored events with the given settings, as TemplateDao.get builds it. */
public final class TaskScheduler {
    public final Context context;
    public final EventRepository eventRepository;
    public final SchedulerSettings settings;

    public TaskScheduler(Context context, EventRepository eventRepository, SchedulerSettings settings) {
        this.context = context;
        this.eventRepository = eventRepository;
        this.settings = settings;
    }
}
