package app.http;

import kotlin.coroutines.Continuation;

import okio.BufferedSink;

/**
 * Kotlin suspend form: writes the body's bytes to the sink.
 */
public interface HttpRequestBody {
    Object writeTo(BufferedSink sink, Continuation continuation);
}
