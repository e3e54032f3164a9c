/*
 * Runs a thread, started by its own constructor, that waits up to timeoutMillis for the latch to
 * be counted down; if the wait expires or is interrupted, it calls handleTimeout on the client and
 * then sets timedOut.
 */
package app.ads;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Notifies the client when the latch is not counted down within the timeout.
final class TimeoutWatchdog extends Thread {
    /**
     * Held weakly so this waiting thread does not by itself keep the client reachable; a cleared
     * reference means no timeout is reported.
     */
    private final WeakReference clientRef;
    private final long timeoutMillis;
    final CountDownLatch latch;
    boolean timedOut;

    public TimeoutWatchdog(AdsClient client, long timeoutMillis) {
        this.clientRef = new WeakReference(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        start();
    }

    @Override
    public final void run() {
        try {
            // await returns false only when the time elapses with the count still at one; a
            // countDown before then ends the thread quietly.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                AdsClient client = (AdsClient) this.clientRef.get();
                if (client != null) {
                    client.handleTimeout();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            AdsClient client = (AdsClient) this.clientRef.get();
            if (client != null) {
                client.handleTimeout();
                this.timedOut = true;
            }
        }
    }
}
