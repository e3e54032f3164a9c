package app.resource

import android.content.ContentResolver
import app.fetch.ResourceUri
import app.options.ResourceHost
import app.util.qualifier

/**
 * [Keyer] for `android.resource` URIs: the key is the URI followed by a qualifier taken from
 * the current configuration ([qualifier]). Any other URI gets `null`.
 */
internal class ResourceUriKeyer : Keyer<ResourceUri> {
    override fun buildKey(
        key: ResourceUri,
        host: ResourceHost,
    ): String? {
        return buildResourceKey(key, host)
    }

    fun buildResourceKey(
        uri: ResourceUri,
        host: ResourceHost,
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
