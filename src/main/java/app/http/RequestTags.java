package app.http;

import app.fetch.ExtraLookups;
import app.fetch.RequestExtras;
import app.request.RequestOptions;

public abstract class RequestTags {
    /**
     * Each key is built with its own value: "GET" for the method, HttpHeaders.DEFAULT for headers,
     * null for the body.
     */
    private static final RequestExtras.Key methodTag = new RequestExtras.Key("GET");
    private static final RequestExtras.Key cacheTag = new RequestExtras.Key(HttpHeaders.DEFAULT);
    private static final RequestExtras.Key nullTag = new RequestExtras.Key(null);

    public static final HttpRequestBody getNullTagValue(RequestOptions request) {
        android.support.v4.media.session.b_2.a(ExtraLookups.get(request, nullTag));
        return null;
    }

    /**
     * The lookup result is cast; a stored value of another type throws ClassCastException.
     */
    public static final HttpHeaders getCacheTag(RequestOptions request) {
        return (HttpHeaders) ExtraLookups.get(request, cacheTag);
    }

    public static final String getMethodTag(RequestOptions request) {
        return (String) ExtraLookups.get(request, methodTag);
    }
}
