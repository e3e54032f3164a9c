/*
 * Abstracts whether the device is online; alwaysOnline is a shared fallback whose isConnected
 * returns true unconditionally, which NetworkCheckers returns when connectivity cannot be queried.
 */
package app.http;

public interface NetworkChecker {
    NetworkCheckerHolder defaultCodec = NetworkCheckerHolder.INSTANCE;
    NetworkChecker alwaysOnline = () -> {
        return isAlwaysTrue();
    };

    boolean isConnected();

    static final class NetworkCheckerHolder {
        static final NetworkCheckerHolder INSTANCE = new NetworkCheckerHolder();

        private NetworkCheckerHolder() {
        }
    }

    private static boolean isAlwaysTrue() {
        return true;
    }
}
