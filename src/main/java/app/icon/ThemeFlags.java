/*
 * Singleton that exposes a private static flag through isEnabled, plus a constant DEFAULT_SIZE of
 * 8.
 */
package app.icon;

public final class ThemeFlags {

    public static final ThemeFlags INSTANCE = new ThemeFlags();

    public static final int DEFAULT_SIZE = 8;

    private static boolean enabled;

    private ThemeFlags() {
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
