package app.util;

import app.http.HttpHeaders;

public abstract class HeaderLineParser {
    /**
     * Adds one "name:value" line. The name is trimmed; the value is kept as written after the first
     * colon. A line without a colon throws IllegalArgumentException.
     */
    public static HttpHeaders.Builder addLine(HttpHeaders.Builder builder, String line) {
        int index = line.indexOf(':');
        if (index == -1) {
            throw new IllegalArgumentException("Unexpected header: " + line);
        }
        return builder.add(line.substring(0, index).trim(), line.substring(index + 1));
    }
}
