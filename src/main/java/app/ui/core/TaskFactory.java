package app.ui.core;

public abstract class TaskFactory {
    /**
     * Returns a new DefaultSuspendTask on every call. Nothing is cached per type.
     */
    public static final SuspendTask create(TaskType type) {
        return new DefaultSuspendTask(type);
    }
}
