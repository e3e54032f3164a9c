package app.http;

import kotlin.coroutines.Continuation;

import lq.e0_2;
import lq.k_2;

/**
 * Both operations suspend; close the session once it is no longer used.
 */
public interface CacheSession extends AutoCloseable {
    Object exchange(k_2 target, e0_2 location, Continuation continuation);

    Object writeTo(lq.f_2 sink, Continuation continuation);
}
