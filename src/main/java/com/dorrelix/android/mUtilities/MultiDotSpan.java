/*
 * Draws a row of coloured dots under a line of text as a span background, one dot per entry in the
 * colour array. Dots share one radius, sit just below the line's bottom edge and are spaced evenly
 * around the line's horizontal centre.
 */
package com.dorrelix.android.mUtilities;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class MultiDotSpan implements LineBackgroundSpan {
    private final float radius;
    private int[] colors;

    public MultiDotSpan(float radius, int[] colors) {
        this.radius = radius;
        this.colors = colors;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text,
            int start, int end, int lineNumber) {
        int[] dotColors = colors;
        int length = dotColors.length;
        // At most five dots are drawn, 20px apart and centred on the line
        int count = 5;
        if (length <= 5) {
            count = dotColors.length;
        }
        // Centres the row. Example with 3 colours: offset starts at -20, so the centres are
        // mid+20, mid and mid-20, drawn right to left as offset grows by 20.
        int offset = (count - 1) * -10;
        for (int index = 0; index < count; index++) {
            int oldColor = paint.getColor();
            int color = colors[index];
            // A colour of 0 keeps whatever colour the paint already had for that dot.
            if (color != 0) {
                paint.setColor(color);
            }
            float centerX = (left + right) / 2 - offset;
            float radius = this.radius;
            // The y of bottom + radius puts the top of the circle on the line's bottom edge.
            canvas.drawCircle(centerX, bottom + radius, radius, paint);
            // Restores the paint colour so text drawn later with the same Paint is not tinted.
            paint.setColor(oldColor);
            offset += 20;
        }
    }
}
