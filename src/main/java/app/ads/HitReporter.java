package app.ads;

import android.net.Uri;

import java.util.Map;
import java.util.Set;

// Sends the given parameters as query parameters of a ping URL on a background thread.
final class HitReporter extends Thread {
    /**
     * Values are cast to String in run, so any other value type throws on this thread.
     */
    final Map params;

    HitReporter(AdsClient client, Map map) {
        super();
        this.params = map;
    }

    @Override
    public final void run() {
        Map map = this.params;
        Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        // Each entry is added after the fixed id parameter, and the ping is sent only after all of
        // them are appended.
        for (String str : (Set<String>) map.keySet()) {
            buildUpon.appendQueryParameter(str, (String) map.get(str));
        }
        UrlPinger.ping(buildUpon.build().toString());
    }
}
