/*
 * Holds two consecutive style resource ids as mutable static fields.
 */
package app.theme;

public abstract class StyleIds {
    public static int styleFirst = 2132018650;
    public static int styleSecond = 2132018651;
}
