package ui.order.screen

/**
 * Stands for a checklist topic of a type the form cannot show. It renders nothing and never
 * blocks a submit.
 */
class UnknownField : FormField(id = "", label = "", showLabel = false) {
    override fun isAnswered(): Boolean = false

    override fun isValid(): Boolean = true
}
