/*
 * Fires one blocking GET and never throws: a non-2xx status or an I/O or runtime error is only
 * logged.
 */
package app.ads;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

// Sends one GET to a URL and ignores the body; failures are only logged.
final class UrlPinger {
    private UrlPinger() {
    }

    static void ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request and waits for the status line; the body is never
            // read.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                Log.w("UrlPinger", "Received non-success response code " + code + " from pinging URL: " + url);
            }
        } catch (IOException | RuntimeException e) {
            Log.w("UrlPinger", "Error while pinging URL: " + url, e);
        } finally {
            if (connection != null) {
                // This runs on every path, including failures, so the connection is always
                // released.
                connection.disconnect();
            }
        }
    }
}
