// Stands in for QRGen's net.glxn.qrgen.core.exception.QRGenerationException (not on the registry here):
// thrown when a QR code can't be encoded or written.
package net.glxn.qrgen.core.exception;

public class QRGenerationException extends RuntimeException {
    public QRGenerationException(String message, Throwable underlyingException) {
        super(message, underlyingException);
    }
}
