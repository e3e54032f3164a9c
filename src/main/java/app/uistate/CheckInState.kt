/*
 * Holds check-in form and photo flags plus two missing-photo markers.
 */
package app.uistate

data class CheckInState(
    val preInForm: Boolean = false,
    val preInPhoto: Boolean = false,
    val preOutForm: Boolean = false,
    val preOutPhoto: Boolean = false,

    val isPrePhotoMissing: Boolean = false,
    val isPostPhotoMissing: Boolean = false,
) {

    /**
     * True only when all four form and photo flags are set; the missing-photo flags are ignored.
     */
    fun isReadyToCheckIn() = this.run {
        preInPhoto && preInForm && preOutForm && preOutPhoto
    }

    companion object {
        val Default = CheckInState()
    }
}
