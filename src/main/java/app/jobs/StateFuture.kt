/*
 * Pairs a LiveData of state with a ListenableFuture as a file-private JobOperation.
 */
package app.jobs

import androidx.lifecycle.LiveData
import com.google.common.util.concurrent.ListenableFuture

private class StateFuture(
    private val state: LiveData<*>,
    private val future: ListenableFuture<*>
) : JobOperation
