/*
 * Pairs the selfie and equipment pre-check-in models in one value.
 */
package ui.order.screen

data class KYCPreCheckInModel(
    val selfie: PreCheckInModel,
    val equipment: PreCheckInModel
)
