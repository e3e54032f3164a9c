package app.order.ui

/**
 * Where a medical-companion order stands, as the detail screen shows it: the order status combined
 * with the latest trip status of the order.
 */
enum class OrderStatus {
    PENDING,
    ACCEPTED,
    PRE_CHECK_IN,
    START_TRAVELLING,
    REACH_DESTINATION,
    RECEIVE_SERVICE,
    ON_THE_WAY_BACK,
    COMPLETED,
    FINISHED,
    UNKNOWN,
}
