/*
 * Runs an HttpRequest as a Kotlin suspending call that takes a two-argument block and a
 * continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SuspendRequestExecutor {
    Object executeSuspending(HttpRequest request, Function2 block, Continuation continuation);
}
