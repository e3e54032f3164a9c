/*
 * Holds an image as an ImageEntry with an id and a URL string, using value equality: instances are
 * equal, and hash alike, only when both id and imageUrl match.
 */
package ui.order.components

class RemoteImage(
    override val id: String,
    val imageUrl: String
) : ImageEntry {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteImage) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteImage(id=$id, imageUrl=$imageUrl)"
    }
}
