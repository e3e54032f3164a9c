/*
 * Builds a SuspendTask for a coil Size by constructing a DefaultSuspendTask around it;
 * SuspendTask.defaultTask is made this way with Size.ORIGINAL.
 */
package app.ui.core;

import coil3.size.Size;

public abstract class TaskFactory {
    public static final SuspendTask create(Size type) {
        return new DefaultSuspendTask(type);
    }
}
