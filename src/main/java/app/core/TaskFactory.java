package app.core;

import androidx.work.m_2;

import executor.ExecutorTask;

import work.WorkRequest;

public abstract class TaskFactory {
    /**
     * One executor instance is shared by every request this factory creates.
     */
    public static final m_2 executor = new m_2(23);

    public static WorkRequest create(int taskId, TaskCallback callback) {
        return new WorkRequest(new ExecutorTask(taskId), callback, executor, 20);
    }
}
