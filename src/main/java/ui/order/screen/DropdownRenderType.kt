package ui.order.screen

/**
 * How a single-choice field lays out its options: a list of rows or a grid of icon cards.
 */
enum class DropdownRenderType {
    DEFAULT_LIST,
    CARD_GRID,
}
