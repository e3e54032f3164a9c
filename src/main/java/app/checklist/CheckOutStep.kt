package app.checklist

/**
 * The first unfinished step before a deep-cleaning check-out, in the order they must be done.
 */
enum class CheckOutStep {
    PostChecklist,
    PostUploadPhotos,
    ReadyToCheckout,
}
