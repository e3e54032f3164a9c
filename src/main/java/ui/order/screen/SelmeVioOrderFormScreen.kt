/*
 * Renders a signature checklist form from a ChecklistUiState. The screen keeps only the form items
 * whose validator accepts the whole item list and passes them to DeepCleaningOrderForm. That
 * composable picks a renderer for each field by its runtime type, or uses SignaturePad for
 * PickerField. The renderers change the FormField objects in place through setText, value,
 * toggleOption, selectAll and setResult, so the answers live in the fields themselves. Submitting
 * takes two steps: the bottom-bar button opens a confirm sheet, and only that sheet's confirm
 * calls onSubmit with the form id and the visible items.
 */
package ui.order.screen

import android.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.dorrelix.android.R
import theme.AppColors
import theme.AppTypography
import timber.log.Timber
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import androidx.compose.material3.Text
import app.ui.components.DorreLixOutlinedTextField
import app.ui.components.AppToolbar
import app.ui.components.BottomSheet
import app.ui.components.filledButton
import app.ui.components.showLoadingIndicator
import ui.order.components.BaseConfirmBottomModal
import app.order.ui.ChecklistUiState

/**
 * Top-level screen. While isUpdating is set, a loading indicator replaces the whole scaffold,
 * including any open confirm sheet. Otherwise the toolbar is always shown. Idle shows a centered
 * spinner, Success shows the form, and any other state leaves the body empty.
 */
@Composable
internal fun SelmeVioOrderFormScreen(
    state: ChecklistUiState = ChecklistUiState.Idle,
    canRemoveSignature: Boolean = false,
    onSubmit: (Int, List<FormField>) -> Unit = { _, _ -> },
) {
    // Null unless the state is Success, so every later read falls back through safe calls. For
    // example, Idle gives null items and a false isFormValid.
    val formState = (state as? ChecklistUiState.Success)?.checklistFormState
    // The comparison uses == true because a null from the safe cast must count as not updating.
    val isUpdating = (state as? ChecklistUiState.Success)?.isUpdating == true

    // Only the fields whose validator accepts the current form are shown
    val items by remember(formState?.items) {
        // derivedStateOf re-runs the filter when snapshot state read inside it changes. The
        // remember key rebuilds it when a different items list instance arrives.
        derivedStateOf {
            // Each validator receives the full, unfiltered list, so whether a field shows can
            // depend on any other field's answer. A field with no validator is always kept through
            // ?: true. A null formState or a null list makes items null.
            formState?.let { form ->
                form.items?.filter { formItem ->
                    formItem.validator?.invoke(form.items) ?: true
                }
            }
        }
    }

    // A plain UI flag held with remember. It starts false each time the screen enters composition.
    var isSignatureDialogOpen by remember {
        mutableStateOf(false)
    }

    // Checks only the visible items, so hidden fields never block submission.
    val isFormValid by remember(formState?.items) {
        derivedStateOf {
            // An empty or null list counts as invalid, which keeps the button disabled when
            // nothing is shown. For example, three visible items with one invalid gives false.
            items?.isNotEmpty() == true && items?.all { it.isValid() } == true
        }
    }

    if (isUpdating) {
        showLoadingIndicator()
    } else {
        // The sheet appears only after the submit button is tapped. Confirming and dismissing both
        // close it.
        if (isSignatureDialogOpen) {
            BottomSheet(onDismissRequest = { isSignatureDialogOpen = false }) {
                // The message follows canRemoveSignature, matching the toolbar title. On confirm
                // the sheet closes first, then onSubmit receives formState.id (or -1 with no form)
                // and the filtered items (or an empty list), never the hidden ones.
                BaseConfirmBottomModal(
                    icon = R.drawable.ic_sign,
                    content = if (!canRemoveSignature) stringResource(R.string.confirm_save_signature)
                    else stringResource(R.string.confirm_clear_signature),
                    onConfirm = {
                        isSignatureDialogOpen = false
                        onSubmit(
                            formState?.id ?: -1,
                            items ?: emptyList()
                        )
                    },
                    onDismiss = {
                        isSignatureDialogOpen = false
                    }
                )
            }
        }

        // The toolbar title switches between the save and clear wording on the same
        // canRemoveSignature flag the sheet uses.
        Scaffold(topBar = {
            AppToolbar(
                showBack = true,
                title = if (canRemoveSignature) stringResource(R.string.clear_signature) else stringResource(R.string.save_signature),
                backgroundColor = AppColors.primary(),
                contentColor = ComposeColor.White
            )
        }, bottomBar = {
            if (formState?.canSubmit == true) {
                // The bottom bar exists only when formState.canSubmit is true. A null formState
                // hides it.
                Box(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(12.dp)
                ) {
                    // Enabled follows isFormValid. A click logs the current items through Timber
                    // and opens the confirm sheet instead of submitting directly.
                    filledButton(
                        modifier = Modifier.fillMaxWidth(),
                        containerColor = AppColors.primary(),
                        contentColor = ComposeColor.White,
                        onClick = {
                            Timber.d(items.toString())
                            isSignatureDialogOpen = true
                        },
                        text = stringResource(R.string.submit),
                        enabled = isFormValid
                    )
                }
            }
        }, containerColor = ComposeColor.White) { innerPadding ->
            when (state) {
                is ChecklistUiState.Idle -> {
                    // The Idle spinner sits centered inside the scaffold's innerPadding, so the
                    // toolbar does not cover it.
                    Box(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        showLoadingIndicator()
                    }
                }

                is ChecklistUiState.Success -> {
                    // innerPadding is applied before verticalScroll, so the bars' space stays
                    // fixed. The 14dp vertical padding comes after the scroll modifier and scrolls
                    // with the content.
                    Column(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(vertical = 14.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // A bare Modifier is passed, so the form's own Column adds no size
                        // constraints. The outer Column has this single child, so its 24dp spacing
                        // has no effect.
                        DeepCleaningOrderForm(
                            modifier = Modifier,
                            items = items ?: emptyList()
                        )
                    }
                }

                else -> {

                }
            }
        }
    }
}

/**
 * Lays out fields in list order with 24dp between them. Each field gets a horizontally padded
 * column holding an optional label and a type-specific control. A PickerField then adds its
 * signature block after that column, outside the 14dp side padding. A field type not handled below
 * shows only its label, if any.
 */
@Composable
fun DeepCleaningOrderForm(
    modifier: Modifier = Modifier,
    items: List<FormField> = emptyList(),
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Every item, including a PickerField, first emits the padded column, then the picker
        // check below runs.
        items.forEach { item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The label appears only when showLabel is set. Its text comes from item.label for
                // every field type.
                if (item.showLabel) Text(
                    text = item.label,
                    color = AppColors.textSecondary
                )

                // Wrapping the control in key(item.key) ties any state remembered inside it to
                // that field. When filtering removes or reorders items, the state moves with its
                // field instead of staying at its old position.
                key(item.key) {
                    // Picks the control by runtime type. A TextInputField is limited to one line
                    // when read-only and up to five otherwise, and each keystroke is written back
                    // through setText. Types not listed here, PickerField among them, draw nothing
                    // in this column.
                    when (item) {
                        is TitleField -> {
                            GroupSection(item)
                        }

                        is DescriptionField -> {
                            SectionHeader(item)
                        }

                        is TextInputField -> DorreLixOutlinedTextField(
                            value = item.text,
                            onValueChange = {
                                item.setText(it)
                            },
                            placeholder = stringResource(R.string.text_field_hint),
                            maxLines = if (item.isReadOnly) 1 else 5,
                            singleLine = false,
                            disabled = item.isReadOnly
                        )

                        is DropdownField -> when (item.renderType) {
                            // Dropdown fields choose a list or card grid layout by renderType.
                            // Both layouts store the chosen option id into field.value.
                            DropdownRenderType.DEFAULT_LIST -> RadioGroupDefault(item)
                            DropdownRenderType.CARD_GRID -> RadioGroupCardGrid(item)
                        }

                        is MultiSelectQuestion -> CheckboxesGroup(item)

                        else -> {

                        }
                    }
                }
            }

            // Signature fields use one background for the key "user_signature" and another for
            // every other picker key.
            if (item is PickerField) {
                val backgroundColor = if (item.key == "user_signature") ComposeColor(Color.parseColor("#2400BCD4"))
                else ComposeColor(Color.parseColor("#FDEFE0"))

                // Read-only pickers show the stored image from imageUrl through Coil. Editable
                // ones show the drawing pad.
                if (item.isReadOnly) {
                    Column(
                        modifier = Modifier
                            .background(backgroundColor)
                            .padding(vertical = 24.dp, horizontal = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = item.label,
                            style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
                        )

                        // The fixed 156dp height matches the pad's canvas height, so read-only and
                        // editable pickers take the same space.
                        AsyncImage(
                            model = item.imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(156.dp)
                                .background(ComposeColor.White, RoundedCornerShape(8.dp))
                        )
                    }
                } else {
                    // The key makes the pad's LaunchedEffect and remembered values belong to this
                    // field. A different picker appearing here starts fresh instead of reusing
                    // them.
                    key(item.key) {
                        // A drawn signature is stored through setResult with the exported bitmap.
                        // Clearing stores null, so a cleared pad leaves the field with no result.
                        SignaturePad(
                            field = item,
                            backgroundColor = backgroundColor,
                            onSignature = {
                                item.setResult(it)
                            },
                            onClear = { item.setResult(null) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The title of a group is shown as a centered banner.
 */
@Composable
private fun GroupSection(field: TitleField) {
    Text(
        text = field.title,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AppColors.surfaceVariant(),
                RoundedCornerShape(6.dp)
            )
            .padding(vertical = 8.dp, horizontal = 12.dp),
        style = AppTypography.body.copy(
            color = ComposeColor(Color.parseColor("#004BA8")),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        ),
        textAlign = TextAlign.Center,
    )
}

/**
 * Splits the row evenly among the options, with each card's width-to-height ratio fixed at 1.6.
 * For example, two options in a 300dp row each get (300 - 20) / 2 = 140dp width and 87.5dp height.
 * Many options make the cards small, since nothing wraps.
 */
@Composable
private fun RadioGroupCardGrid(field: DropdownField) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An option is selected when its id equals field.value. If no id matches, every card shows
        // as unselected.
        field.options.forEach { item ->
            val isSelected = item.id == field.value

            // The border comes after the background and before selectable, and the padding comes
            // last. So the highlight, border and touch target all cover the whole card, and the
            // padding only insets the content. When the field is read-only, selectable ignores
            // taps but still reports the selected state to accessibility.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .aspectRatio(1.6f)
                    .background(
                        if (isSelected) AppColors.accent().copy(alpha = 0.08f)
                        else AppColors.surfaceVariant(),
                        RoundedCornerShape(6.dp)
                    )
                    .then(
                        if (isSelected) Modifier.border(4.dp, AppColors.accent().copy(alpha = 0.32f), RoundedCornerShape(6.dp))
                        else Modifier
                    )
                    .selectable(
                        selected = isSelected,
                        enabled = !field.isReadOnly,
                        role = Role.RadioButton,
                        onClick = {
                            field.value = item.id
                        }
                    )
                    .padding(vertical = 12.dp, horizontal = 26.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is drawn only for options that carry a drawableId. Its tint switches
                // with selection.
                item.drawableId?.let { icon ->
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = if (isSelected) AppColors.accent()
                        else ComposeColor(Color.parseColor("#7E7E86"))
                    )
                }

                Text(
                    text = item.label,
                    style = AppTypography.body.copy(fontSize = 14.sp),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Draws one full-width row per option, with a circular indicator on the trailing side. Tapping a
 * row writes its id into field.value, and read-only fields ignore taps.
 */
@Composable
private fun RadioGroupDefault(field: DropdownField) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is the same id equality as in the card grid, so both layouts agree on which
        // option is chosen.
        field.options.forEach { item ->
            val isSelected = field.value == item.id
            // The indicator Box below is 24dp with a 1dp ring and 5dp padding before its
            // background. That gives a 24 - 2×5 = 14dp filled dot, colored by selection.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isSelected) ComposeColor(Color.parseColor("#F3FBEE"))
                        else AppColors.surfaceVariant(),
                        RoundedCornerShape(6.dp)
                    )
                    .selectable(
                        selected = isSelected,
                        enabled = !field.isReadOnly,
                        role = Role.RadioButton,
                        onClick = {
                            field.value = item.id
                        }
                    )
                    .padding(vertical = 9.dp, horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = item.label,
                    modifier = Modifier.weight(1f),
                    style = AppTypography.body.copy(
                        color = if (isSelected) ComposeColor(Color.parseColor("#333333")) else AppColors.textPrimary,
                        fontSize = 14.sp
                    )
                )

                // Radio indicator
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .border(1.dp, ComposeColor(Color.parseColor("#D8DADE")), CircleShape)
                        .padding(5.dp)
                        .background(
                            if (isSelected) AppColors.primary()
                            else ComposeColor(Color.parseColor("#AEB3BE")),
                            CircleShape
                        )
                )
            }
        }
    }
}

/**
 * Shows one row per option, where each tap calls toggleOption with that option's id. When
 * isMultiple is set, an extra trailing row calls selectAll. Highlighting reads selectedIds for
 * each row and isAllSelected for the extra row, so the field object decides what each tap changes.
 */
@Composable
private fun CheckboxesGroup(field: MultiSelectQuestion) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Main options
        field.options.forEach { option ->
            val isSelected = option.id in field.selectedIds

            // The row uses the Checkbox role, so accessibility reports each row as checked or
            // unchecked on its own rather than as one choice in a group.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (isSelected) ComposeColor(Color.parseColor("#F3FBEE"))
                        else AppColors.surfaceVariant(),
                        RoundedCornerShape(6.dp)
                    )
                    .selectable(
                        selected = isSelected,
                        enabled = !field.isReadOnly,
                        role = Role.Checkbox,
                        onClick = { field.toggleOption(option.id) }
                    )
                    .padding(vertical = 9.dp, horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option.label,
                    modifier = Modifier.weight(1f),
                    style = AppTypography.body.copy(
                        color = ComposeColor(Color.parseColor("#333333")),
                        fontSize = 14.sp
                    )
                )

                Icon(
                    painter = painterResource(R.drawable.ic_arrow_circle_right),
                    contentDescription = null, // Decorative, contributing nothing to an understanding of the UI
                    modifier = Modifier.size(24.dp),
                    tint = if (isSelected) AppColors.primary()
                    else ComposeColor(Color.parseColor("#7E7E86"))
                )
            }
        }

        // "All" option, aligned to the end
        if (field.isMultiple) {
            // This row does not fill the width. align(Alignment.End) in the Column scope pushes it
            // to the end, sized to its text and icon. Each tap calls selectAll whatever the
            // current state.
            Row(
                modifier = Modifier
                    .background(
                        if (field.isAllSelected) ComposeColor(Color.parseColor("#F3FBEE"))
                        else AppColors.surfaceVariant(),
                        RoundedCornerShape(6.dp)
                    )
                    .selectable(
                        selected = field.isAllSelected,
                        enabled = !field.isReadOnly,
                        role = Role.Checkbox,
                        onClick = { field.selectAll() }
                    )
                    .align(Alignment.End)
                    .padding(vertical = 9.dp, horizontal = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.all),
                    modifier = Modifier,
                    style = AppTypography.body.copy(
                        color = ComposeColor(Color.parseColor("#333333")),
                        fontSize = 14.sp
                    )
                )

                Icon(
                    painter = painterResource(R.drawable.ic_arrow_circle_right),
                    contentDescription = null, // Decorative, contributing nothing to an understanding of the UI
                    modifier = Modifier.size(24.dp),
                    tint = if (field.isAllSelected) AppColors.primary()
                    else ComposeColor(Color.parseColor("#7E7E86"))
                )
            }
        }
    }
}

/**
 * Draws a description field as a rounded card, with its title above its description text and both
 * centered.
 */
@Composable
private fun SectionHeader(field: DescriptionField) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                ComposeColor(Color.parseColor("#FDEFE0")),
                RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = field.title,
            style = AppTypography.body.copy(fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        )

        Text(
            text = field.description,
            style = AppTypography.body.copy(fontSize = 14.sp)
        )
    }
}

/**
 * A drawing pad for a PickerField. The controller is kept on the field, so a later composition for
 * the same field reuses the existing strokes. Drawn strokes are exported as a bitmap after a
 * pause, and the close button clears both the field result and the canvas.
 */
@OptIn(FlowPreview::class)
@Composable
fun SignaturePad(
    field: PickerField,
    backgroundColor: ComposeColor = ComposeColor(Color.parseColor("#FDEFE0")),
    onSignature: (ImageBitmap?) -> Unit = {},
    onClear: () -> Unit = {},
) {
    // An existing controller on the field is used first. Otherwise a remembered one is created and
    // stored back on the field.
    val controller = field.signatureController
        ?: rememberSignatureController().also { field.signatureController = it }

    // Set by the pad's actions slot so the clear button can reset the drawing
    var padAction: ((SignatureAction) -> Unit)? = null

    // Debounce stroke updates so the signature is only exported once drawing pauses
    LaunchedEffect(controller) {
        // The flow emits whenever the lines read through snapshotFlow change. drop(1) skips the
        // value present at start, so an existing drawing is not exported right away. With
        // debounce(300L), strokes ending at 0, 100 and 200 ms give one export around 500 ms.
        snapshotFlow { controller.lines }
            .drop(1)
            .debounce(300L)
            .collectLatest { lines ->
                if (lines.isNotEmpty()) {
                    // An empty stroke list exports nothing, so clearing never calls onSignature.
                    // The null result comes only from onClear.
                    onSignature(controller.bitmap)
                }
            }
    }

    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(vertical = 24.dp, horizontal = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = field.label,
            style = AppTypography.body.copy(fontWeight = FontWeight.SemiBold)
        )

        Box {
            // onComplete does nothing because export is driven by the flow above. The actions
            // callback hands back a function, which is kept in padAction for the clear button.
            SignatureCanvas(
                onComplete = {},
                modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                height = 156.dp,
                backgroundColor = ComposeColor.White,
                border = BorderStroke(1.dp, ComposeColor.Gray),
                shape = RoundedCornerShape(8.dp),
                controller = controller,
                strokeColor = AppColors.primary(),
                strokeWidth = 1.dp,
                hint = "\u0e40\u0e0b\u0e47\u0e19\u0e15\u0e23\u0e07\u0e19\u0e35\u0e49",
                actions = { action ->
                    padAction = action
                }
            )

            // onClear runs first and stores a null result. Then the canvas is told to clear
            // through padAction. If the canvas never supplied an action, only the field result is
            // cleared. The offset sets the button 14dp in from the canvas's top-end corner.
            IconButton(
                onClick = {
                    onClear()
                    padAction?.invoke(SignatureAction.CLEAR)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset((-14).dp, 14.dp),
                colors = IconButtonDefaults.iconButtonColors().copy(
                    containerColor = ComposeColor(Color.parseColor("#E81F57")).copy(alpha = 0.08f)
                )
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null
                )
            }
        }
    }
}
