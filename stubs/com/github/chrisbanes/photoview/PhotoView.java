// Stands in for com.github.chrisbanes:PhotoView PhotoView (not on the registry here): an ImageView that
// zooms with a pinch (between 1x and 3x) and toggles 1x / 3x on a double tap.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MINIMUM_SCALE = 1f;
    private static final float MAXIMUM_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles straight between 1x and 3x; PhotoView's double tap steps from 1x to its
                // medium scale of 1.75x, then to 3x, then back.
                setScale(getScaleX() > MINIMUM_SCALE ? MINIMUM_SCALE : MAXIMUM_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    /** Clamped to 1x..3x, around the given point of the view. */
    private void setScale(float scale, float focalX, float focalY) {
        float clamped = Math.max(MINIMUM_SCALE, Math.min(MAXIMUM_SCALE, scale));
        setPivotX(focalX);
        setPivotY(focalY);
        // Scales the whole view, unlike PhotoView, which keeps the view's bounds and changes the
        // image matrix inside it, so it also pans and flings.
        setScaleX(clamped);
        setScaleY(clamped);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
