/*
 * IOException carrying an HTTP status code that every constructor appends to the message; the
 * shorter constructors supply a default message and a null cause.
 */
package image.engine;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpException2 extends IOException {

  private final int statusCode;

  public HttpException2(int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpException2(String message, int statusCode) {
    this(message, statusCode, null /*cause*/);
  }

  public HttpException2(String message, int statusCode, @Nullable Throwable cause) {
    // For example, status 404 alone gives "Http request failed, status code: 404".
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }

}
