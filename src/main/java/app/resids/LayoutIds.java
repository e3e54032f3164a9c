/*
 * Holds one layout resource id in a mutable public static field.
 */
package app.resids;

public abstract class LayoutIds {
    public static int layoutRoot = 2131427633;
}
