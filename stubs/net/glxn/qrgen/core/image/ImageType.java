// Stands in for QRGen's net.glxn.qrgen.core.image.ImageType (not on the registry here): the image file
// format of a QR code.
package net.glxn.qrgen.core.image;

public enum ImageType {
    PNG
}
