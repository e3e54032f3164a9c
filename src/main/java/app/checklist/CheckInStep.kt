package app.checklist

/**
 * The first unfinished step before a deep-cleaning check-in, in the order they must be done.
 */
enum class CheckInStep {
    PreCheckIn,
    PreChecklist,
    PreUploadPhotos,
    ReadyToCheckIn,
}
