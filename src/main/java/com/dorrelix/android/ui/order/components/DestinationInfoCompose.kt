/*
 * Renders the travel method and a list of places inside an Android View for screens built with
 * Views. Each setter writes a State holder's value, and Content reads both holders, so any call
 * redraws the view. The travel method line is drawn only when one is set. Each stored place then
 * gets its own row with an icon and text. setUserPlaces filters its input before storing it, so
 * Content only sees what that filter keeps.
 */
package com.dorrelix.android.ui.order.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dto.MedicalCompanionType
import app.dto.TravelMethodDto
import app.dto.UserPlaceDto
import app.res.DrawableIds
import app.res.ResourceIds
import theme.AppTypography
import androidx.compose.material3.Text

class DestinationInfoCompose @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Held as State objects rather than delegates, so the setters write .value and Content reads
     * .value to subscribe to changes.
     */
    private var userPlaces = mutableStateOf<List<UserPlaceDto>>(emptyList())
    private var travelMethod = mutableStateOf<TravelMethodDto?>(null)

    @Composable
    override fun Content() {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // Travel method row
            travelMethod.value?.let { method ->
                Text(
                    text = buildAnnotatedString {
                        // Only the label and its ": " separator are grey, and the hex string is
                        // parsed again on every composition.
                        withStyle(SpanStyle(color = Color(android.graphics.Color.parseColor("#61616C")))) {
                            append(stringResource(ResourceIds.travel_method_label))
                            append(": ")
                        }
                        // Appended outside withStyle, so the method name keeps the default text
                        // colour.
                        append(method.nameTh)
                    },
                    style = AppTypography.defaultStyle().copy(fontSize = 14.sp)
                )
            }

            // Place rows
            userPlaces.value.forEach { place ->
                val isHospital = place.addressType == MedicalCompanionType.HOSPITAL

                // Hospital rows centre the icon on their single line of text. Other rows align it
                // to the top because the name plus address may wrap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = if (isHospital) Alignment.CenterVertically else Alignment.Top
                ) {
                    // Chooses the icon from the same address-type check that decides the text
                    // format and alignment.
                    val iconRes = if (isHospital) painterResource(DrawableIds.ic_hospital)
                                  else painterResource(DrawableIds.ic_place)
                    Image(
                        painter = iconRes,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    Text(
                        text = buildAnnotatedString {
                            // A null name becomes an empty string, so the row still shows its
                            // icon.
                            append(place.placeName ?: "")
                            // For a non-hospital place named Home with address 12 Main St, this
                            // builds "Home : 12 Main St". Hospital rows show only the name.
                            if (!isHospital) {
                                append(" : ")
                                append(place.address ?: "")
                            }
                        },
                        style = AppTypography.defaultStyle().copy(fontSize = 14.sp)
                    )
                }
            }
        }
    }

    fun setTravelMethod(travelMethod: TravelMethodDto?) {
        // Passing null hides the travel method line, because let skips its block on null.
        this.travelMethod.value = travelMethod
    }

    fun setUserPlaces(userPlaces: List<UserPlaceDto>) {
        // Stores only HOSPITAL entries. For example, an input of three places with one hospital
        // leaves one row, and an empty list clears all rows.
        this.userPlaces.value = userPlaces.filter { it.addressType == MedicalCompanionType.HOSPITAL }
    }
}
