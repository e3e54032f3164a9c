package app.checklist

import ui.order.screen.FormField

/**
 * A deep-cleaning checklist as the form screen shows it: its fields in display order, the form id
 * sent back on submit, and whether it may still be submitted.
 */
data class ChecklistFormState(
    val items: List<FormField> = emptyList(),
    val id: Int = -1,
    val canSubmit: Boolean = false,
) {
    companion object {
        fun empty() = ChecklistFormState()
    }
}
