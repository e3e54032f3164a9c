/*
 * Shows a column with a fixed, centred title, followed first by a loading indicator and then, once
 * a delay has passed, by a list of instruction cards and a confirm button. Each card pairs a
 * drawable with a row of annotated text segments, and the middle segment of each row is tinted
 * with the primary colour. A single `showing` flag chooses which of the two bodies is drawn, and a
 * coroutine started on first composition flips that flag. The button only forwards to
 * `onDismissRequest`, so closing the dialog is left to the caller.
 */
package ui.order.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.DrawableIds
import app.ui.components.filledButton
import app.ui.components.showLoadingIndicator
import theme.AppColors
import theme.AppTypography
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.res.painterResource

@Composable
fun DeepCleaningBeforeCompleteDialog(onDismissRequest: () -> Unit = {}) {
    // This scope is tied to the composition, so the launched job is cancelled if the composable
    // leaves before the delay ends, and in that case `showing` is never set.
    val coroutineScope = rememberCoroutineScope()
    // The flag is remembered only while the composable is in composition, so it starts as false
    // each time the dialog is shown and the wait runs again.
    var showing by remember {
        mutableStateOf(false)
    }
    // The checklist appears after a short delay; a loading indicator is shown until then
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so it runs once per entry into composition and not on
        // recompositions. The flag flips 1500 ms later.
        coroutineScope.launch {
            delay(1500L)
            showing = true
        }
    }
    // The list is not remembered, so it is rebuilt on every recomposition. Segments are shown in
    // list order, with the second one in each tile carrying the primary-colour span.
    val list = listOf(
        InstructionTile(
            drawableId = DrawableIds.icWaterAndLights,
            annotatedStrings = listOf(
                AnnotatedString("ตรวจสอบ"),
                AnnotatedString("ปิดน้ำ ปิดไฟ", SpanStyle(color = AppColors.primary())),
                AnnotatedString("ให้เรียบร้อบ"),
            )
        ),
        InstructionTile(
            drawableId = DrawableIds.icDoorsAndWindows,
            annotatedStrings = listOf(
                AnnotatedString("ตรวจสอบ"),
                AnnotatedString("ปิดประตู ปิดหน้าต่าง และอื่น ๆ", SpanStyle(color = AppColors.primary())),
                AnnotatedString("ให้เรียบร้อบ"),
            )
        ),
        InstructionTile(
            drawableId = DrawableIds.icLuggage,
            annotatedStrings = listOf(
                AnnotatedString("กรุณาแสดง"),
                AnnotatedString("“สัมภาระ”", SpanStyle(color = AppColors.primary())),
                AnnotatedString("ก่อนกลับ"),
            )
        )
    )
    Column(
        Modifier.fillMaxWidth()
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .animateContentSize()
        ) {
            Text(
                "กรุณาตรวจความเรียบร้อยก่อนกลับ",
                modifier = Modifier.align(Alignment.Center),
                style = AppTypography.baseStyle().copy(
                    color = AppColors.primary(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
        if (showing) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                // Cards are stacked 14 dp apart. Each one has a 6 dp rounded background in the
                // primary colour at 8% opacity, with the icon centred above its text.
                for (i in list) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(AppColors.primary().copy(alpha = 0.08f), RoundedCornerShape(6.dp))
                            .padding(14.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val icon = painterResource(i.drawableId)
                        Image(
                            icon,
                            contentDescription = null,
                            modifier = Modifier.size(56.dp)
                        )
                        Text(
                            buildAnnotatedString {
                                // A space is appended after every segment, so three segments
                                // render as "a b c " with a trailing space. Appending an
                                // AnnotatedString keeps each segment's own span style.
                                for (item in i.annotatedStrings) {
                                    append(item)
                                    append(" ")
                                }
                            },
                            style = AppTypography.baseStyle().copy(
                                color = Color.Black,
                                fontSize = 14.sp
                            )
                        )
                    }
                }
            }
            // This fixed 126 dp gap pushes the button well below the cards rather than placing it
            // right under them.
            Spacer(Modifier.height(126.dp))
            Box(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
                // The default `onDismissRequest` is a no-op, so the button closes nothing unless
                // the caller supplies a handler.
                filledButton(modifier = Modifier.fillMaxWidth(), containerColor = AppColors.buttonColor(), contentColor = Color.White, onClick = {
                    onDismissRequest()
                }, text = "เข้าใจแล้ว")
            }
            // Returning from the Column lambda skips the loading indicator below. Without this
            // return, the indicator would be drawn under the button once the cards are visible.
            return@Column
        }
        // This line is reached only while `showing` is false, during the first 1500 ms after the
        // dialog enters composition.
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center, content = { showLoadingIndicator() })
    }
}
