/*
 * Shows the details of one saved place in a scaffold: a toolbar, a scrolling body, and a bottom
 * bar holding a navigation button. The nullable place flows unchanged into every section, and each
 * missing field falls back to a shared empty-value string. The body shows the address and place
 * type, then a bordered remark box. The button is enabled only when both coordinates are present.
 * Tapping it sends those coordinates to the Google Maps app through a view intent, or shows a
 * short toast when no activity can take that intent.
 */
package ui.order.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppToolbar
import app.ui.components.BaseBoxContent
import app.ui.components.filledButton
import app.dto.MedicalCompanionType
import app.dto.UserPlaceDto
import app.res.DrawableIds
import app.res.ResourceIds
import theme.AppColors
import theme.AppTypography

/**
 * Place defaults to null, and then the whole screen renders with placeholder text and a disabled
 * button.
 */
@Composable
fun DestinationDetailScreen(
    place: UserPlaceDto? = null,
) {
    // The context is read here during composition because the button's click lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Scaffold(
        topBar = { AppToolbar(showBack = true, title = stringResource(ResourceIds.destination_detail)) },
        bottomBar = {
            ScreenBody(place, context)
        },
        containerColor = Color.White
    ) {
        // The scaffold's inner padding is passed down so the scrolling content stays clear of the
        // toolbar and the bottom bar.
        ScreenContent(place, it)
    }
}

@Composable
private fun ScreenBody(
    place: UserPlaceDto?,
    context: Context
) {
    // drawBehind comes before the inner padding, so the divider spans the full width of the bar
    // rather than the 12 dp inset area.
    Box(
        Modifier
            .navigationBarsPadding()
            .drawBehind { drawBackdrop() }
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        // The enabled check needs both latitude and longitude to be non-null, so openNavigation is
        // only reached with real coordinates and never builds a query containing the text "null".
        filledButton(
            modifier = Modifier.fillMaxWidth(),
            icon = DrawableIds.ic_place,
            containerColor = Color.White,
            contentColor = AppColors.onPrimary(),
            onClick = { openNavigation(place, context) },
            text = stringResource(ResourceIds.start_navigation),
            enabled = place?.latitude != null && place.longitude != null
        )
    }
}

// Thin divider along the top edge of the bottom bar
private fun DrawScope.drawBackdrop() {
    // The stroke width is 1 pixel, not 1 dp, so the divider looks thinner on denser screens; it
    // runs from (0, 0) to (width, 0) along the top edge.
    drawLine(
        color = Color(0xFFF1F1F1),
        Offset(0f, 0f),
        Offset(size.width, 0f),
        1f
    )
}

private fun openNavigation(place: UserPlaceDto?, context: Context) {
    // Coordinates are put into the navigation query as latitude then longitude, so 10.5 and 106.7
    // give "google.navigation:q=10.5,106.7".
    val uri = Uri.parse("google.navigation:q=${place?.latitude},${place?.longitude}")
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // Setting the package limits the intent to the Maps app, so no other app that handles this
        // URI is offered.
        setPackage("com.google.android.apps.maps")
    }

    // resolveActivity returns null when no installed activity in that package matches, and then
    // the toast is shown instead of starting the activity.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
    } else {
        Toast.makeText(
            context,
            context.getString(ResourceIds.maps_app_not_found),
            Toast.LENGTH_SHORT
        ).show()
    }
}

@Composable
private fun ScreenContent(place: UserPlaceDto?, paddings: PaddingValues) {
    // Inset padding goes before verticalScroll so the scroll area sits inside the bars, while the
    // later padding scrolls along with the content.
    Column(
        Modifier
            .fillMaxSize()
            .padding(paddings)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        BaseBoxContent(
            title = stringResource(ResourceIds.destination_details),
            content = { HeaderSection(place) }
        )
        BaseBoxContent(
            modifier = Modifier.border(
                width = 1.dp,
                color = AppColors.outline().copy(alpha = 0.24f),
                shape = RoundedCornerShape(6.dp)
            ),
            titleModifier = Modifier
                .background(color = AppColors.outline().copy(alpha = 0.08f))
                .height(42.dp),
            showDivider = false,
            title = stringResource(ResourceIds.remark),
            titleColor = AppColors.outline(),
            content = { AddressText(place) }
        )
    }
}

@Composable
private fun HeaderSection(place: UserPlaceDto?) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        FormDetail(
            icon = DrawableIds.ic_address,
            title = stringResource(ResourceIds.address),
            value = place?.address ?: stringResource(ResourceIds.empty_value)
        )
        // Any addressType other than HOSPITAL, including a null place, is shown as the other-place
        // label.
        FormDetail(
            icon = DrawableIds.ic_place,
            title = stringResource(ResourceIds.place_type),
            value = if (place?.addressType == MedicalCompanionType.HOSPITAL) {
                stringResource(ResourceIds.hospital)
            } else {
                stringResource(ResourceIds.other_place)
            }
        )
    }
}

@Composable
private fun AddressText(place: UserPlaceDto?) {
    // Only a null remark gets the placeholder, so an empty remark shows as blank text.
    Text(
        text = place?.remark ?: stringResource(ResourceIds.empty_value),
        style = AppTypography.body
    )
}

@Composable
private fun FormDetail(
    icon: Int? = null,
    title: String,
    value: String
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no icon, the row holds just the title text.
            icon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            Text(text = title, style = AppTypography.body)
        }
        // The value fills the full width inside a rounded tinted box, so short and long values
        // line up the same way.
        Text(
            text = value,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppColors.surfaceVariant(),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(14.dp),
            style = AppTypography.body
        )
    }
}
