/*
 * Wraps an Android Drawable as a Compose Painter: it draws the drawable into the Compose canvas
 * and passes alpha, color filter and layout direction on to it. Once remembered, it attaches a
 * Drawable.Callback. On each invalidation the callback bumps a snapshot-state counter, and onDraw
 * reads that counter so Compose redraws. Scheduling requests from the drawable go to a main-looper
 * Handler. onForgotten and onAbandoned both stop any animation, hide the drawable and detach the
 * callback.
 */
package painter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable
) : Painter(), RememberObserver {
    /**
     * The counter's value is never used; only the read in onDraw and the increment in the callback
     * matter, linking drawable invalidations to redraws.
     */
    private var invalidateCount by mutableStateOf(0)

    /**
     * Refreshed on each invalidation, so a drawable whose intrinsic size changes is reflected in
     * the painter's intrinsicSize.
     */
    private var intrinsicSizeState: Size by mutableStateOf(drawable.intrinsicSize)

    /**
     * Lazy, so the same callback instance is attached every time onRemembered runs.
     */
    private val callback by lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                invalidateCount++
                intrinsicSizeState = drawable.intrinsicSize
            }

            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                mainHandler().postAtTime(what, time)
            }

            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                mainHandler().removeCallbacks(what)
            }
        }
    }

    init {
        // A drawable with a negative dimension keeps its bounds until onDraw sets them from the
        // draw size.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize get() = intrinsicSizeState

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255; for example, 0.5 gives 127.5, which rounds to 128. The coerce
        // clamps any out-of-range alpha.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // The drawable's own result is passed back as the painter's answer.
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            },
        )
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading this ensures that we invalidate when invalidateDrawable() is called
            invalidateCount

            try {
                canvas.save()

                // On API 28 to 30 an AnimatedImageDrawable is scaled through the canvas instead of
                // being resized; for example, intrinsic 100x50 drawn at 200x200 scales by 2 and 4.
                if (Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable) {
                    // Scale the canvas to the draw size instead of changing the drawable's bounds
                    canvas.scale(size.width / intrinsicSize.width, size.height / intrinsicSize.height)
                } else {
                    // Update the Drawable's bounds
                    drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                }

                drawable.draw(canvas.nativeCanvas)
            } finally {
                // Restoring in finally matches the save, so the scale never leaks into later
                // drawing, even if draw throws.
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        drawable.callback = callback
        // Passing restart as true makes animated drawables begin again each time the painter
        // enters composition.
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        (drawable as? Animatable)?.start()
    }

    override fun onForgotten() {
        stopAnimating()
    }

    override fun onAbandoned() {
        stopAnimating()
    }

    private fun stopAnimating() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        // Detaching the callback stops later invalidations from reaching this painter once it has
        // left composition.
        drawable.callback = null
    }
}

/**
 * Created on first use, with no synchronization around that creation.
 */
private val MAIN_HANDLER by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

private fun mainHandler(): Handler = MAIN_HANDLER

/**
 * A negative intrinsic width or height means the drawable has no size of its own.
 */
private val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
