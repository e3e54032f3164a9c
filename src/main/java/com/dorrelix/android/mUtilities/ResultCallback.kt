package com.dorrelix.android.mUtilities

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun interface ResultCallback {
    fun onResult(result: Any?, error: Throwable?)

    companion object {
        /**
         * Convert a callback into a coroutine continuation on the main dispatcher: the callers touch views.
         */
        fun create(callback: ResultCallback): Continuation<Any?> =
            asContinuationOn(callback)


        /**
         * Create a coroutine continuation from a result callback on specified dispatcher
         */
        fun asContinuationOn(
            callback: ResultCallback,
            dispatcher: CoroutineDispatcher = Dispatchers.Main
        ): Continuation<Any?> =
            CallbackContinuation(dispatcher, callback)

        private class CallbackContinuation(
            private val dispatcher: CoroutineDispatcher,
            private val callback: ResultCallback
        ) : Continuation<Any?> {

            // The dispatcher alone is the context, so no Job or other elements are attached.
            override val context: CoroutineContext
                get() = dispatcher


            // On failure, result is null and error is set. On success, error is null but result
            // may itself be null, so test error first. A plain continuation is resumed on the
            // thread that finished the work, so the callback is handed to the dispatcher here.
            override fun resumeWith(result: Result<Any?>) {
                dispatcher.dispatch(context, Runnable {
                    callback.onResult(
                        result.getOrNull(),
                        result.exceptionOrNull()
                    )
                })
            }
        }
    }
}
