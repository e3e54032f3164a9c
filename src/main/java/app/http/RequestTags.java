/*
 * Reads typed values attached to a Coil ImageRequest's extras through three private keys: an HTTP
 * method, headers and a request body.
 */
package app.http;

import coil3.Extras;
import coil3.ExtrasKt;
import coil3.request.ImageRequest;

public abstract class RequestTags {
    /**
     * Each key's constructor argument is the value getExtra returns when the request sets nothing
     * for it: "GET" for the method, HttpHeaders.DEFAULT for headers and null for the body.
     */
    private static final Extras.Key methodTag = new Extras.Key("GET");
    private static final Extras.Key cacheTag = new Extras.Key(HttpHeaders.DEFAULT);
    private static final Extras.Key nullTag = new Extras.Key(null);

    /**
     * Returns null when no body was attached.
     */
    public static final HttpRequestBody getNullTagValue(ImageRequest request) {
        return (HttpRequestBody) ExtrasKt.getExtra(request, nullTag);
    }

    public static final HttpHeaders getCacheTag(ImageRequest request) {
        return (HttpHeaders) ExtrasKt.getExtra(request, cacheTag);
    }

    public static final String getMethodTag(ImageRequest request) {
        return (String) ExtrasKt.getExtra(request, methodTag);
    }
}
