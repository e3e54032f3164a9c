package app.uistate

/**
 * What the order detail's bottom button does. Status changes carry the status name that the
 * server's status endpoint takes; the other actions open a screen and have no code.
 */
enum class ActionType(val code: String) {
    None(""),
    Accept(""),
    StartTravelling("start_traveling"),
    ReachDestination("reach_destination"),
    PreCheckInPhotos(""),
    PreChecklist(""),
    PreUploadPhotos(""),
    CheckIn("start_cleaning"),
    PostChecklist(""),
    PostUploadPhotos(""),
    CheckOut("complete_cleaning"),
}
