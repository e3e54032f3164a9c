/*
 * Holds a multi-select form answer as a Compose-observable set of option ids, with a validity
 * check and select-all and toggle operations that each replace the whole set.
 */
package ui.order.screen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Multi-Select Question Field
 */
class MultiSelectQuestion(
    id: String,
    title: String,
    val options: List<SelectionOption>,
    selectedIds: Set<String> = emptySet(),
    isRequired: Boolean = false,
    isReadOnly: Boolean = false,
    isLocked: Boolean = false,
    val isMultiple: Boolean = false
) : FormField(id, title, isRequired, isReadOnly || isLocked) {
    /**
     * Always reassigned with a new set rather than mutated, so each change notifies Compose
     * readers.
     */
    var selectedIds: Set<String> by mutableStateOf(selectedIds)

    // Computed properties
    override fun isAnswered(): Boolean = true

    /**
     * A required field needs at least one id; for example, required with an empty set is invalid.
     */
    override fun isValid(): Boolean = if (!isRequired) true else selectedIds.isNotEmpty()

    /**
     * Compares sizes only: 3 options with 3 selected ids gives true, and an empty option list
     * always gives false.
     */
    val isAllSelected: Boolean
        get() = options.isNotEmpty() && selectedIds.size == options.size

    fun selectAll() {
        // Acts as a toggle: when everything is selected it clears, otherwise it selects every
        // option id.
        val newSelection = if (isAllSelected) emptySet() else options.map { it.id }.toSet()
        selectedIds = newSelection
    }

    fun toggleOption(optionId: String) {
        selectedIds =
            if (optionId in selectedIds)
                selectedIds - optionId
            else
                selectedIds + optionId
    }
}
