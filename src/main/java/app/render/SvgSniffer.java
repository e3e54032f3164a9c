/*
 * Detects SVG data by peeking at buffered bytes: the source must start with '<' and hold "<svg"
 * inside a bounded window.
 */
package app.render;

import coil3.decode.DecodeUtils;

import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;

public abstract class SvgSniffer {
    private static final ByteString svgMarker;
    private static final ByteString tagStart;

    // The source must start with '<' and hold "<svg" within its first 1024 bytes
    public static final boolean isSvg(DecodeUtils decodeUtils, BufferedSource source) throws IOException {
        // The cheap leading-byte test runs first, so the bounded search only runs on input that
        // begins like markup.
        return source.rangeEquals(0L, tagStart) &&
                source.indexOf(svgMarker, 0L, 1024L) != -1L;
    }
    static {
        // Both markers are UTF-8 encoded once and reused on every call.
        svgMarker = ByteString.encodeUtf8("<svg");
        tagStart = ByteString.encodeUtf8("<");
    }
}
