/*
 * Holds a fixed set of arguments and, each time it is invoked with two values, forwards them with
 * those two values to TextComposables.PlainText, returning whatever that call returns. The
 * constructor only copies its parameters into public final fields, so one instance can be invoked
 * again and again with different pairs.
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

public final class LabelComposable implements Function2 {

    public final long size;
    public final c0_2 colors;

    /**
     * Arguments are stored in parameter order, and invoke passes them to PlainText in that same
     * order, so a new parameter has to be added in both places at the matching position.
     */
    public LabelComposable(String text, m_2 style,
                    t3_2 labelColor,
                    int index, long size, long
                            offset,
                    long duration,
                    c0_2 colors, long
                            spacing,
                    k_2 interaction,
                    boolean enabled,
                    int width, int
                            height,
                    Function1 onChange,
                    int steps, n3_2 unused, int minWidth, int maxWidth, int padding) {
        this.text = text;
        this.style = style;
        this.labelColor = labelColor;
        this.index = index;
        this.size = size;
        this.offset = offset;
        this.duration = duration;
        this.colors = colors;
        this.spacing = spacing;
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
        return TextComposables.PlainText(text, style, labelColor, index, size, offset, duration, colors, spacing,
                interaction, enabled, width, height, onChange, steps,
                null, minWidth, maxWidth, padding, (r_2) p1, (Integer) p2);
    }


    public final String text;
    public final m_2 style;
    public final t3_2 labelColor;
    public final int index;
    public final long offset;
    public final long duration;
    public final long spacing;
    public final k_2 interaction;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final Function1 onChange;
    public final int steps;
    public final int minWidth;
    public final int maxWidth;
    public final int padding;
}
