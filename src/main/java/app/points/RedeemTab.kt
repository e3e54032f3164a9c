package app.points

/**
 * Tabs of the redemption history, in the order the screen shows them.
 */
enum class RedeemTab {
    REDEEMED,
    USED,
    EXPIRED
}
