/*
 * Describes a task run with a Kotlin Continuation, and provides a shared Companion singleton and a
 * default task. The default task is built by TaskFactory for coil's Size.ORIGINAL.
 */
package app.ui.core;

import coil3.size.Size;

import kotlin.coroutines.Continuation;

public interface SuspendTask {

    final class Companion {
        static final Companion INSTANCE;

        static {
            final Companion companion = new Companion();
            INSTANCE = companion;
        }

        private Companion() {
        }
    }
    public static final Companion companion = Companion.INSTANCE;
    /**
     * Created once, when the interface is initialized, through TaskFactory with Size.ORIGINAL.
     */
    public static final SuspendTask defaultTask = TaskFactory.create(Size.ORIGINAL);

    /**
     * Uses the Kotlin suspend calling shape: the caller passes a Continuation and gets back either
     * the result or the suspension marker.
     */
    public Object run(Continuation continuation);
}
