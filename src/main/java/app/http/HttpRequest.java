/*
 * Holds one request's URL, method, headers and body. They are fixed once constructed and the
 * constructor checks nothing, so a null body or a null header set is stored as given.
 */
package app.http;

/**
 * A request to execute: its URL, method, headers and optional body.
 */
public final class HttpRequest {
    private final String url;
    private final String method;
    private final HttpHeaders headers;
    private final HttpRequestBody body;

    public HttpRequest(String url, String method, HttpHeaders headers, HttpRequestBody body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    public HttpRequestBody getBody() {
        return body;
    }
}
