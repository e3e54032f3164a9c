/*
 * Holds one color resource id in a mutable public static field.
 */
package app.theme;

public abstract class ColorIds {
    public static int colorSurface = 2131099673;
}
