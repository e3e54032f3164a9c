package app.resource

import android.content.ContentResolver
import app.util.qualifier
import coil3.Uri
import coil3.key.Keyer
import coil3.request.Options

/**
 * [Keyer] for `android.resource` URIs: the key is the URI followed by a qualifier taken from
 * the current configuration ([qualifier]). Any other URI gets `null`.
 */
internal class ResourceUriKeyer : Keyer<Uri> {
    override fun key(
        data: Uri,
        options: Options,
    ): String? {
        return buildResourceKey(data, options)
    }

    fun buildResourceKey(
        uri: Uri,
        host: Options,
    ): String? {
        // Returns null for any scheme other than android.resource, so only resource URIs get a
        // key.
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // The same resource URI can resolve differently per configuration, so the qualifier
            // keeps keys distinct across configurations.
            uri.toString() + ":" + host.context.resources.configuration.qualifier()
        } else {
            null
        }
    }
}
