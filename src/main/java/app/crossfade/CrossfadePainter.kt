package app.crossfade

import d4.i_2
import d4.w1_2
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import m3.k_2
import n3.s1_2
import p3.f_2
import r2.f2_2
import r2.u4_2
import r3.d_2

// Packed bits of a size whose width and height are both unspecified.
private const val UNSPECIFIED_SIZE = 9205357640488583168L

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
    private var start: d_2?,
    private val end: d_2?,
    private val interpolator: i_2 = i_2.a.c(),
    @Suppress("MemberVisibilityCanBePrivate") private val duration: Duration = 200.milliseconds,
    @Suppress("MemberVisibilityCanBePrivate") private val timeSource: TimeSource = TimeSource.Monotonic,
    private val reverse: Boolean = true,
    private val useFallbackSize: Boolean = false,
) : d_2() {
    private var startMark: TimeMark? = null
    private var alpha: Float = 1f
    private var colorFilter: s1_2? = null
    private var finished: Boolean = false
    /**
     * Computed once from the painters given at construction, so clearing `start` later never
     * changes the reported size.
     */
    private val intrinsicSize = computeSize(start, end)
    /**
     * Only writes to this state matter; they trigger the next frame.
     */
    private val countState: f2_2 = u4_2.a(0)
    private var count: Int
        get() = countState.f()
        set(value) {
            countState.k(value)
        }

    /**
     * Stored and applied to each child in drawWithAlpha; returning true reports that this painter
     * handles alpha itself.
     */
    override fun a(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    /**
     * Stored and passed to each child on every draw.
     */
    override fun e(colorFilter: s1_2?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun k(): Long = intrinsicSize

    override fun m(drawScope: f_2) {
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
     * If either size is unspecified or rejected by k_2.k, size1 is returned unchanged.
     */
    private fun combineSize(size0: Long, size1: Long): Long = when {
        size0 == UNSPECIFIED_SIZE -> size1
        k_2.k(size0) -> size1
        size1 == UNSPECIFIED_SIZE -> size1
        k_2.k(size1) -> size1
        else -> w1_2.a(size0, interpolator.a(size0, size1))
    }

    private fun computeSize(start: d_2?, end: d_2?): Long {
        // A missing painter contributes k_2.b.b() in place of its intrinsic size.
        val srcSize = start?.k() ?: k_2.b.b()
        val dstSize = end?.k() ?: k_2.b.b()

        val isSrcSpecified = srcSize != UNSPECIFIED_SIZE
        val isDstSpecified = dstSize != UNSPECIFIED_SIZE

        // Both sizes are specified: take the larger width and height.
        if (isSrcSpecified && isDstSpecified) {
            // Width is packed in the high 32 bits and height in the low 32 bits. For example,
            // 100x50 and 80x60 give 100x60.
            val width = maxOf(
                Float.fromBits((srcSize shr 32).toInt()),
                Float.fromBits((dstSize shr 32).toInt()),
            )
            val height = maxOf(
                Float.fromBits((srcSize and 0xffffffffL).toInt()),
                Float.fromBits((dstSize and 0xffffffffL).toInt()),
            )
            // Repacks using the same layout, width high and height low.
            return k_2.d((height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32))
        }

        if (useFallbackSize) {
            if (isSrcSpecified) {
                return srcSize
            }
            if (isDstSpecified) {
                return dstSize
            }
        }

        return k_2.b.a()
    }

    private fun d_2?.drawWithAlpha(drawScope: f_2, alpha: Float) {
        // A null painter, such as `start` after finishing, or a non-positive alpha draws nothing.
        if (this == null || alpha <= 0f) return

        val canvasSize = drawScope.a()
        val paintableSize = combineSize(this.k(), canvasSize)
        val hasCanvas = canvasSize != UNSPECIFIED_SIZE && !k_2.k(canvasSize)

        // Without a usable canvas size, draw at the combined size with no offset.
        if (!hasCanvas) {
            this.j(drawScope, paintableSize, alpha, colorFilter)
            return
        }

        // Center the painter inside the canvas.
        val dx = (Float.fromBits((canvasSize shr 32).toInt()) -
            Float.fromBits((paintableSize shr 32).toInt())) / 2f
        val dy = (Float.fromBits((canvasSize and 0xffffffffL).toInt()) -
            Float.fromBits((paintableSize and 0xffffffffL).toInt())) / 2f

        drawScope.J1().d().j(dx, dy, dx, dy)

        try {
            this.j(drawScope, paintableSize, alpha, colorFilter)
        } finally {
            // Reversed in finally so the canvas is restored even if the child draw throws.
            drawScope.J1().d().j(-dx, -dy, -dx, -dy)
        }
    }
}
