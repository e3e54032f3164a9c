package app.http;

import app.util.HeaderLineParser;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheEntryCodec {
    public static final CacheEntryCodec INSTANCE = new CacheEntryCodec();

    private CacheEntryCodec() {
    }

    // Entry layout: code, two timestamps, header line count, then one "name:value" line per header value.
    public final HttpResponse readEntry(lq.g_2 source) {
        // Each field is parsed as a decimal number; text that is not one throws
        // NumberFormatException.
        int code = Integer.parseInt(source.e0());
        long requestTime = Long.parseLong(source.e0());
        long responseTime = Long.parseLong(source.e0());
        HttpHeaders.Builder headersBuilder = new HttpHeaders.Builder();
        // A count of zero or less reads no header lines.
        int headerCount = Integer.parseInt(source.e0());
        int i = 0;
        while (i < headerCount) {
            HeaderLineParser.addLine(headersBuilder, source.e0());
            i++;
        }
        return new HttpResponse(code, requestTime, responseTime, headersBuilder.build(), null, null, 48, null);
    }

    /**
     * Must mirror readEntry: same field order, and each value ends with byte 10 (newline).
     */
    public final void writeEntry(HttpResponse response, lq.f_2 sink) {
        sink.q0(response.getCode()).writeByte(10);
        sink.q0(response.getRequestTime()).writeByte(10);
        sink.q0(response.getResponseTime()).writeByte(10);
        Set entries = response.getHeaders().asMap().entrySet();
        Iterator it = entries.iterator();
        // Counts values, not names: a header with two values adds 2 here and is written as two
        // lines.
        int lineCount = 0;
        while (it.hasNext()) {
            lineCount += ((List) ((Map.Entry) it.next()).getValue()).size();
        }
        sink.q0(lineCount).writeByte(10);
        Iterator it2 = entries.iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            for (String value : (List<String>) entry.getValue()) {
                // Written as name:value with no space after the colon.
                sink.W((String) entry.getKey()).W(":").W(value).writeByte(10);
            }
        }
    }
}
