package ui.order.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.gcacace.signaturepad.views.SignaturePad

/**
 * What a signature pad can be asked to do from outside.
 */
enum class SignatureAction {
    CLEAR
}

/**
 * Holds what was drawn on a [SignatureCanvas]: one entry in [lines] per finished stroke and the
 * drawing as a bitmap. Both are Compose state, so readers recompose when a stroke ends or the pad
 * is cleared.
 */
class SignatureController {
    var lines: List<List<Offset>> by mutableStateOf(emptyList())
        private set
    var bitmap: ImageBitmap? by mutableStateOf(null)
        private set

    internal var pad: SignaturePad? = null

    internal fun onStroke(view: SignaturePad) {
        lines = lines + listOf(view.points.map { Offset(it.x, it.y) })
        bitmap = view.signatureBitmap.asImageBitmap()
    }

    internal fun onCleared() {
        lines = emptyList()
        bitmap = null
    }

    fun perform(action: SignatureAction) {
        when (action) {
            SignatureAction.CLEAR -> pad?.clear() ?: onCleared()
        }
    }
}

@Composable
fun rememberSignatureController(): SignatureController = remember { SignatureController() }

/**
 * A pad to sign on with a finger, drawn by the signature-pad view. A drawing kept in [controller]
 * is put back when the pad is shown again. [actions] receives the function that runs a
 * [SignatureAction] on this pad; [onComplete] gets the drawing after each stroke.
 */
@Composable
fun SignatureCanvas(
    onComplete: (ImageBitmap?) -> Unit,
    modifier: Modifier = Modifier,
    height: Dp = 156.dp,
    backgroundColor: Color = Color.White,
    border: BorderStroke? = null,
    shape: Shape = RectangleShape,
    controller: SignatureController = rememberSignatureController(),
    strokeColor: Color = Color.Black,
    strokeWidth: Dp = 1.dp,
    hint: String? = null,
    actions: ((SignatureAction) -> Unit) -> Unit = {},
) {
    actions { action -> controller.perform(action) }
    // The pad is made once, so its listener reads the latest onComplete through this.
    val currentOnComplete by rememberUpdatedState(onComplete)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(backgroundColor, shape)
            .clip(shape)
    ) {
        AndroidView(
            factory = { context ->
                SignaturePad(context, null).apply {
                    setPenColor(strokeColor.toArgb())
                    setMinWidth(strokeWidth.value)
                    setMaxWidth(strokeWidth.value * 3)
                    controller.bitmap?.let { setSignatureBitmap(it.asAndroidBitmap()) }
                    setOnSignedListener(object : SignaturePad.OnSignedListener {
                        override fun onStartSigning() {}

                        override fun onSigned() {
                            controller.onStroke(this@apply)
                            currentOnComplete(controller.bitmap)
                        }

                        override fun onClear() {
                            controller.onCleared()
                        }
                    })
                    controller.pad = this
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        if (hint != null && controller.lines.isEmpty() && controller.bitmap == null) {
            Text(text = hint, modifier = Modifier.align(Alignment.Center), color = Color.Gray)
        }
    }
}
