/*
 * Unchecked exception carrying an HttpResponse, with a message built from its status code, e.g.
 * "HTTP 404".
 */
package app.http;

public final class HttpException2 extends RuntimeException {
    private final HttpResponse response;

    public HttpException2(HttpResponse response) {
        super("HTTP " + response.getCode());
        this.response = response;
    }
}
