package app.jobs

import androidx.lifecycle.d0_2
import com.google.common.util.concurrent.ListenableFuture

/**
 * Holds a state object and a future together as one JobOperation.
 */
private class StateFuture(
    private val state: d0_2<*>,
    private val future: ListenableFuture<*>
) : JobOperation
