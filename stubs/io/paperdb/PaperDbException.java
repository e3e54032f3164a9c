// Stands in for io.paperdb:paperdb PaperDbException (not on the registry here): thrown when the book
// can't be read or written.
package io.paperdb;

public class PaperDbException extends RuntimeException {
    public PaperDbException(String detailMessage) {
        super(detailMessage);
    }

    public PaperDbException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
