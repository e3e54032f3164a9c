/*
 * Declares a single render method taking an r2.r_2 composer and an int of flags.
 */
package ui.point.components;

public interface RenderCallback {
    void render(r2.r_2 composer, int changed);
}
