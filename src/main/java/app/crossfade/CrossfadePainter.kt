package app.crossfade

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * A painter that transitions between a [start] and an [end] painter.
 *
 * @param reverse set to `true` to fade `start` out while `end` fades in,
 *          or set to `false` to keep drawing `start` at full alpha.
 * @param duration the length of time to run the animation for.
 * @param useFallbackSize set to `true` to report whichever intrinsic size is specified
 *          when only one painter has one, or set to `false` to report an unspecified size then.
 */
internal class CrossfadePainter(
    private var start: Painter?,
    private val end: Painter?,
    private val interpolator: ContentScale = ContentScale.Fit,
    @Suppress("MemberVisibilityCanBePrivate") private val duration: Duration = 200.milliseconds,
    @Suppress("MemberVisibilityCanBePrivate") private val timeSource: TimeSource = TimeSource.Monotonic,
    private val reverse: Boolean = true,
    private val useFallbackSize: Boolean = false,
) : Painter() {
    private var startMark: TimeMark? = null
    private var alpha: Float = 1f
    private var colorFilter: ColorFilter? = null
    private var finished: Boolean = false
    /**
     * Computed once from the painters given at construction, so clearing `start` later never
     * changes the reported size.
     */
    override val intrinsicSize = computeSize(start, end)
    /**
     * Only writes to this state matter; they trigger the next frame.
     */
    private val countState: MutableIntState = mutableIntStateOf(0)
    private var count: Int
        get() = countState.intValue
        set(value) {
            countState.intValue = value
        }

    /**
     * Stored and applied to each child in drawWithAlpha; returning true reports that this painter
     * handles alpha itself.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Stored and passed to each child on every draw.
     */
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        val drawScope = this
        // If the animation has ended, draw only the `end` painter.
        if (finished) {
            end.drawWithAlpha(drawScope, alpha)
            return
        }

        // The clock starts on the first draw, not at construction, so the fade begins when the
        // painter first appears.
        val mark = startMark ?: timeSource.markNow().also { startMark = it }
        // For example, 100 ms elapsed over a 200 ms duration gives progress 0.5.
        val progress = mark.elapsedNow().inWholeMilliseconds.toFloat() / duration.inWholeMilliseconds

        val clampedProgress = progress.coerceIn(0f, 1f)
        // For example, alpha 0.8 at progress 0.5 draws `end` at 0.4 and, when reversing, `start`
        // at 0.8 - 0.4 = 0.4.
        val adjustedAlpha = alpha * clampedProgress

        // When reversing, the start painter fades out as the end painter fades in.
        val startAlpha = if (reverse) alpha - adjustedAlpha else alpha

        // The unclamped `progress` decides when the animation is complete.
        finished = progress >= 1f

        start.drawWithAlpha(drawScope, startAlpha)
        end.drawWithAlpha(drawScope, adjustedAlpha)

        if (finished) {
            // All content is drawn from the `end` painter from now on.
            start = null
        } else {
            // Changing the state counter requests another draw.
            count++
        }
    }

    /**
     * If either size is unspecified or empty, size1 is returned unchanged.
     */
    private fun combineSize(size0: Size, size1: Size): Size = when {
        size0.isUnspecified -> size1
        size0.isEmpty() -> size1
        size1.isUnspecified -> size1
        size1.isEmpty() -> size1
        else -> size0 * interpolator.computeScaleFactor(size0, size1)
    }

    private fun computeSize(start: Painter?, end: Painter?): Size {
        // A missing painter contributes Size.Zero in place of its intrinsic size.
        val srcSize = start?.intrinsicSize ?: Size.Zero
        val dstSize = end?.intrinsicSize ?: Size.Zero

        val isSrcSpecified = srcSize.isSpecified
        val isDstSpecified = dstSize.isSpecified

        // Both sizes are specified: take the larger width and height. For example, 100x50 and
        // 80x60 give 100x60.
        if (isSrcSpecified && isDstSpecified) {
            return Size(
                width = maxOf(srcSize.width, dstSize.width),
                height = maxOf(srcSize.height, dstSize.height),
            )
        }

        if (useFallbackSize) {
            if (isSrcSpecified) {
                return srcSize
            }
            if (isDstSpecified) {
                return dstSize
            }
        }

        return Size.Unspecified
    }

    private fun Painter?.drawWithAlpha(drawScope: DrawScope, alpha: Float) {
        // A null painter, such as `start` after finishing, or a non-positive alpha draws nothing.
        if (this == null || alpha <= 0f) return

        val canvasSize = drawScope.size
        val paintableSize = combineSize(this.intrinsicSize, canvasSize)
        val hasCanvas = canvasSize.isSpecified && !canvasSize.isEmpty()

        // Without a usable canvas size, draw at the combined size with no offset.
        if (!hasCanvas) {
            with(this) { drawScope.draw(paintableSize, alpha, colorFilter) }
            return
        }

        // Center the painter inside the canvas.
        val dx = (canvasSize.width - paintableSize.width) / 2f
        val dy = (canvasSize.height - paintableSize.height) / 2f

        drawScope.drawContext.transform.inset(dx, dy, dx, dy)

        try {
            with(this) { drawScope.draw(paintableSize, alpha, colorFilter) }
        } finally {
            // Reversed in finally so the canvas is restored even if the child draw throws.
            drawScope.drawContext.transform.inset(-dx, -dy, -dx, -dy)
        }
    }
}
