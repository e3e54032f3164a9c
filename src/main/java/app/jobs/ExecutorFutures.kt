package app.jobs

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Executes the given function asynchronously and returns a [ListenableFuture].
 * The function is skipped if the future is cancelled before it starts.
 *
 * @param executor The executor on which to execute the task.
 * @param function The function to execute.
 * @param T        The type of result.
 */
fun <T> executeAsync(executor: Executor, function: () -> T): ListenableFuture<T> {
    return createFuture(executor, function)
}

private fun <T> createFuture(executor: Executor, function: () -> T): ListenableFuture<T> {
    // Cancellation of the returned future is observed through the completer.
    return CallbackToFutureAdapter.getFuture { completer -> startTask(executor, function, completer) }
}

private fun <T> startTask(
    executor: Executor,
    function: () -> T,
    completer: CallbackToFutureAdapter.Completer<T>
) {
    val cancelled = AtomicBoolean(false)

    // Registered before the task is queued, so a cancel that arrives before the task starts is
    // always seen by the check in runTask.
    completer.addCancellationListener(Runnable { markCancelled(cancelled) }, InlineExecutor.INSTANCE)
    executor.execute { runTask(cancelled, completer, function) }
}

private fun markCancelled(cancelled: AtomicBoolean) {
    cancelled.set(true)
}

private fun <T> runTask(
    cancelled: AtomicBoolean,
    completer: CallbackToFutureAdapter.Completer<T>,
    function: () -> T
) {
    // Only a cancel before start skips the function; once it is running, cancelling does not stop
    // it.
    if (cancelled.get()) return

    try {
        completer.set(function())
    } catch (throwable: Throwable) {
        // Catching Throwable means errors, not just exceptions, still complete the future.
        completer.setException(throwable)
    }
}
