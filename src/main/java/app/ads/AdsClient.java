package app.ads;

/**
 * A client whose pending request is watched by TimeoutWatchdog; handleTimeout is called when the
 * watchdog's time runs out first.
 */
interface AdsClient {
    void handleTimeout();
}
