/*
 * Receives one keyed Payload result through a single deliver call.
 */
package app.callbacks;

import app.jobs.Payload;

public interface ResultCallback {
    void deliver(String key, Payload value);
}
