/*
 * Builds the Compose UI for a horizontal row of reward cards and a full-screen detail sheet for
 * one reward. BenefitListView draws a header and a LazyRow only when the list has entries, and
 * leaves each card to the caller's itemContent, which can be BenefitItemView. BenefitItemModal
 * renders from a SheetContentState, choosing between loading, error, details or a prompt in that
 * order, and enables its bottom button only once details are loaded and loading has ended.
 */
package ui.point.components

import app.net.conditional
import app.points.SheetContentState
import com.dorrelix.android.R
import app.rewards.RewardsDto
import app.ui.components.showLoadingIndicator
import app.ui.components.filledButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import theme.AppColors
import theme.AppTypography

@Composable
fun BenefitItemModal(
  state: SheetContentState = SheetContentState(),
  onDismiss: () -> Unit = {},
  onConfirm: () -> Unit = {},
) {
  // The scroll state is remembered so the body keeps its scroll position across recompositions
  // while the sheet stays open.
  val scrollState = rememberScrollState()

  // The header comes first, then a weighted scroll area, then the button. The weight gives the
  // body only the leftover height, so long details scroll and the button stays pinned at the
  // bottom.
  Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
    Box(modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp)) {
      Text(
        "รายละเอียดรางวัล",
        modifier = Modifier.align(Alignment.Center),
        textAlign = TextAlign.Center,
        style = AppTypography.defaultTextStyle().copy(
          color = Color(0xFF2B3B47),
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold
        )
      )
      // Both header children align on their own inside the Box, so the title stays centered
      // whatever the icon's size, and tapping the icon calls onDismiss.
      Icon(
        painter = painterResource(R.drawable.ic_close),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onDismiss)
      )
    }

    Column(
      modifier = Modifier.fillMaxSize().weight(1f).verticalScroll(scrollState),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The branches are checked in order: loading wins over an error, and an error wins over
      // details. A details value left over from before is therefore hidden while a reload runs or
      // after it fails.
      if (state.isLoading) {
        showLoadingIndicator(modifier = Modifier.fillMaxSize().weight(1f).align(Alignment.CenterHorizontally))
      } else if (state.error != null) {
        Text(
          "Error: ${state.error}",
          style = AppTypography.defaultTextStyle()
        )
      } else if (state.details != null) {
        RewardDetailView(reward = state.details, showRedeemed = false)
        Spacer(modifier = Modifier.height(24.dp))
      } else {
        Text(
          "Select an item to see details.",
          style = AppTypography.defaultTextStyle()
        )
      }

    }

    // The button is enabled only when isLoading is false and details is set. For example, a state
    // with an error and null details leaves it disabled. onConfirm takes no argument, so the
    // caller must track which reward the sheet shows.
    filledButton(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      containerColor = Color.White,
      onClick = onConfirm,
      text = "ส่งคำขอแลกรางวัล",
      enabled = !state.isLoading && state.details != null
    )
  }

}

@Composable
fun BenefitItemView(info: RewardsDto = RewardsDto(), onClick: () -> Unit = {}) {

  // The card is fixed at 150dp wide. The clip, border and background share one 8dp rounded shape
  // so their corners match, and clip comes before clickable, so the press ripple is clipped too.
  Box(modifier = Modifier.width(150.dp).clip(RoundedCornerShape(8.dp))
    .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
    .background(Color.White, RoundedCornerShape(8.dp))
    .clickable(onClick = onClick)) {

    Column {

      // aspectRatio(1f) makes the image area a square as wide as the card, 150dp by 150dp. Only
      // its top corners are rounded, so it meets the text area with a straight edge.
      Box(
        modifier = Modifier.fillMaxWidth().aspectRatio(1f)
          .background(AppColors.accent().copy(alpha = 0.04f), RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp))
      ) {
        // The placeholder colour shows while loading. A failed load, or a missing URL, ends on the
        // placeholder drawable.
        AsyncImage(
          model = info.thumbnailImageUrl,
          contentDescription = null,
          // Without an image URL the fallback drawable gets some padding
          modifier = Modifier.fillMaxWidth().conditional(info.thumbnailImageUrl.isNullOrEmpty()) {
            padding(16.dp)
          },
          placeholder = ColorPainter(AppColors.placeholder),
          error = painterResource(R.drawable.img_placeholder),
          contentScale = ContentScale.Crop
        )
      }
      Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {

        // minLines and maxLines are both 2, so every title takes exactly two lines and cards in
        // the row line up at equal height. A null title shows as empty text.
        Text(
          info.titleTh ?: "",
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          minLines = 2,
          style = AppTypography.defaultTextStyle().copy(
            color = AppColors.titleTextColor,
            fontSize = 14.sp
          )
        )

        // The points value is converted to a Double, then truncated toward zero, so 12.9 shows as
        // 12 and null shows as 0.
        PointAmountView(
          info.points?.toDouble()?.toInt() ?: 0
        )
      }
    }
  }

}


@Composable
fun BenefitListView(
  list: List<RewardsDto> = emptyList(),
  title:String = "สิทธิ์พิเศษจากบริษัทพันธมิตร",
  itemContent: @Composable (RewardsDto) -> Unit = {},
) {
  Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

    // With an empty list nothing is drawn, not even the title row.
    if (list.isNotEmpty()) {
      Row {
        val icon = R.drawable.ic_benefit
        Image(
          painter = painterResource(icon),
          contentDescription = null,
          modifier = Modifier.height(24.dp).width(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
          title,
          style = AppTypography.defaultTextStyle().copy(
            fontSize = 16.sp
          )
        )
      }


      LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Keys tie each card's state to its reward when the list changes. Ids must be unique,
        // because LazyRow throws on duplicate keys.
        items(list, key = { it.id.toString() }) { item ->
          itemContent(item)
        }
      }
    }

  }

}
