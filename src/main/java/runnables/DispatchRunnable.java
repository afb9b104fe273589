package runnables;

import executor.NamedThreadFactory;

/** Runs a task on a named factory's thread and hands what it throws to the factory's handler. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final NamedThreadFactory factory;
    public final Runnable task;

    public DispatchRunnable(int kind, NamedThreadFactory factory, Runnable task) {
        this.kind = kind;
        this.factory = factory;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable t) {
            factory.handler.handleError(t);
        }
    }
}
