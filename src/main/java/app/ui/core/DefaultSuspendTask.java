package app.ui.core;

import coil3.size.Size;

import kotlin.coroutines.Continuation;

/**
 * Completes at once with the size it was created with.
 */
final class DefaultSuspendTask implements SuspendTask {
    private final Size size;

    DefaultSuspendTask(Size size) {
        this.size = size;
    }

    @Override
    public Object run(Continuation continuation) {
        return size;
    }
}
