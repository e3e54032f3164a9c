package app.http;

/**
 * A response's status code, the times its request was sent and its response received (epoch
 * milliseconds), and its headers.
 */
public final class HttpResponse {
    private final int code;
    private final long requestTime;
    private final long responseTime;
    private final HttpHeaders headers;

    public HttpResponse(int code, long requestTime, long responseTime, HttpHeaders headers) {
        this.code = code;
        this.requestTime = requestTime;
        this.responseTime = responseTime;
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }
}
