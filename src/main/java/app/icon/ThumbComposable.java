/*
 * Bundles a fixed argument set and, on each two-argument invocation, forwards it with the
 * invocation arguments to TextComposables.StyledText and returns that result. Fields are assigned
 * only in the constructor, so the same instance can be invoked repeatedly.
 */
package app.icon;

import g3.m_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p4.t3_2;

import r2.r_2;

import t4.c0_2;
import t4.k_2;

import x1.n3_2;

public final class ThumbComposable implements Function2 {
    public final p4.e_2 modifier;
    public final m_2 shape;
    public final t3_2 textStyle;
    public final int index;
    public final long elevation;
    public final long thumbColor;
    public final c0_2 colors;
    public final long trackColor;
    public final long borderColor;
    public final k_2 interaction;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final Function1 onChange;
    public final int steps;
    public final int minWidth;
    public final int maxWidth;
    public final int padding;

    /**
     * Fields are declared in a different order from these parameters (elevation comes before
     * thumbColor there), so match by name; thumbColor, trackColor, colors, elevation and
     * borderColor reach StyledText in this parameter order.
     */
    public ThumbComposable(p4.e_2 modifier, m_2 shape,
                    t3_2 textStyle,
                    int index,
                    long thumbColor, long
                            trackColor,
                    c0_2 colors, long
                            elevation,
                    long borderColor,
                    k_2 interaction,
                    boolean enabled,
                    int width, int
                            height,
                    Function1 onChange,
                    int steps, n3_2 unused, int minWidth, int maxWidth, int padding) {
        this.modifier = modifier;
        this.shape = shape;
        this.textStyle = textStyle;
        this.index = index;
        this.thumbColor = thumbColor;
        this.trackColor = trackColor;
        this.colors = colors;
        this.elevation = elevation;
        this.borderColor = borderColor;
        this.interaction = interaction;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.onChange = onChange;
        this.steps = steps;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return TextComposables.StyledText(modifier, shape, textStyle, index, thumbColor, trackColor,
                colors, elevation, borderColor,
                interaction, enabled, width, height, onChange,
                steps, null, minWidth, maxWidth, padding,
                (r_2) p1, (Integer) p2);
    }
}
