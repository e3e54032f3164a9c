/*
 * Shows a horizontally paged carousel that moves to the next page by itself after a fixed delay,
 * with a row of dots over its bottom edge marking the current page. AutoSlidingCarousel watches
 * whether the pager is being dragged. Only while it is not does a keyed effect wait, scroll to the
 * next page and then change its own key, which restarts the cycle. DotsIndicator takes the pager's
 * current page and draws one IndicatorDot per page, colouring the matching dot differently.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AutoSlidingCarousel(
    modifier: Modifier = Modifier,
    autoSlideDelayMillis: Long = 3000L,
    pageCount: Int,
    pagerState: PagerState = rememberPagerState(pageCount = { pageCount }),
    itemContent: @Composable (page: Int) -> Unit,
) {
    // This value is re-read on every recomposition. When a drag starts, the branch below leaves
    // composition, which cancels any pending wait or scroll.
    val isDragged = pagerState.interactionSource.collectIsDraggedAsState().value

    if (!isDragged) {
        // Remembered inside the branch, so it resets to the current page after each drag and the
        // effect starts a fresh wait once the drag ends.
        val currentPageState = remember { mutableIntStateOf(pagerState.currentPage) }
        // Keying on the page just reached restarts the effect after each slide. If the new page
        // equals the old key, as with one page where (0+1).mod(1) is 0, the key is unchanged and
        // no further slide is scheduled.
        LaunchedEffect(key1 = currentPageState.intValue) {

            // With no pages there is nothing to advance to, so no wait is started.
            if (pageCount == 0) return@LaunchedEffect

            // Wait, then advance to the next page, wrapping around after the last one
            launch {
                delay(autoSlideDelayMillis)
                // The mod wraps the index: with 5 pages, page 4 gives (4+1).mod(5) = 0, back to
                // the first page.
                val nextPage = (pagerState.currentPage + 1).mod(pagerState.pageCount)
                pagerState.animateScrollToPage(nextPage)
                // Writing the new page changes the effect's key, so the effect relaunches and
                // waits again.
                currentPageState.intValue = nextPage
            }

        }
    }

    // The pager and the indicator share this box, so the dots are drawn over the bottom of the
    // pages.
    Box(modifier = modifier.fillMaxWidth()) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            itemContent(page)
        }

        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.BottomCenter),
        ) {
            DotsIndicator(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                pageCount = pageCount,
                currentPage = pagerState.currentPage,
                dotSize = 8.dp,
            )
        }
    }
}

@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    pageCount: Int,
    currentPage: Int,
    selectedColor: Color = Color.White,
    unselectedColor: Color = Color(0xFFD9D9D9),
    dotSize: Dp,
) {
    LazyRow(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight(),
    ) {
        items(pageCount) { iteration ->
            IndicatorDot(
                color = if (iteration == currentPage) selectedColor else unselectedColor,
                size = dotSize,
            )

            // Gaps go only between dots: 3 pages give 2 spacers, each 8dp wide from 4dp padding on
            // each side.
            if (iteration != pageCount - 1) {
                Spacer(Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}

@Composable
fun IndicatorDot(
    modifier: Modifier = Modifier,
    size: Dp,
    color: Color,
) {
    // Clipping before the background makes the colour fill a circle whose diameter is size.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(color),
    )
}
