/*
 * Shows a horizontal pager of images, each loaded by Coil from its string, with a header row
 * stacked over it in one full-screen Box. The pager state holds the current page, and the header's
 * counter reads it, so a swipe updates the counter on the next recomposition. The back icon only
 * calls onBack; nothing here pops navigation itself.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import coil3.compose.AsyncImage
import theme.AppTypography

/**
 * Full-screen photos on black, swiped one by one, starting at initialIndex, with a back button and
 * the position ("2 / 5") at the top.
 */
@Composable
fun GalleryScreen(
    images: List<String>,
    initialIndex: Int = 0,
    onBack: () -> Unit = {},
) {
    // The start page is clamped into the list: with 5 images, initialIndex 9 gives 4 and -2 gives
    // 0. For an empty list, (0 - 1).coerceAtLeast(0) is 0, so the range is 0..0 and coerceIn does
    // not throw.
    val pagerState = rememberPagerState(
        initialPage = initialIndex.coerceIn(0, (images.size - 1).coerceAtLeast(0)),
        pageCount = { images.size }
    )
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The pager is drawn first, so the header Box after it sits on top of the images.
        // ContentScale.Fit keeps each whole photo visible, letterboxed on the black.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = images[page],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // statusBarsPadding keeps the icon and the counter below the status bar area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(16.dp)
        ) {
            Icon(
                painter = painterResource(DrawableIds.back_icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable { onBack() },
                tint = Color.White
            )
            // With no images there are no pages, so the counter is left out rather than showing "1
            // / 0".
            if (images.isNotEmpty()) {
                Text(
                    text = "${pagerState.currentPage + 1} / ${images.size}",
                    modifier = Modifier.align(Alignment.Center),
                    style = AppTypography.bodyStyle.copy(color = Color.White)
                )
            }
        }
    }
}
