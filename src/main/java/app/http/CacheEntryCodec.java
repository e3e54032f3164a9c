/*
 * Writes a cached HTTP response's status code, request time, response time and headers as
 * newline-terminated UTF-8 lines, and reads them back in the same order. writeEntry and readEntry
 * mirror each other: three numeric lines, then a header line count, then one name:value line per
 * header value. A reader must consume the fields in exactly the order they were written. The
 * single INSTANCE holds no state.
 */
package app.http;

import app.util.HeaderLineParser;

import okio.BufferedSink;
import okio.BufferedSource;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheEntryCodec {
    public static final CacheEntryCodec INSTANCE = new CacheEntryCodec();

    private CacheEntryCodec() {
    }

    // Entry layout: code, two timestamps, header line count, then one "name:value" line per header value.
    public final HttpResponse readEntry(BufferedSource source) throws IOException {
        // readUtf8LineStrict throws if the source ends before a newline, so a truncated entry
        // fails instead of yielding partial data; a non-numeric line makes the parse throw
        // NumberFormatException.
        int code = Integer.parseInt(source.readUtf8LineStrict());
        long requestTime = Long.parseLong(source.readUtf8LineStrict());
        long responseTime = Long.parseLong(source.readUtf8LineStrict());
        HttpHeaders.Builder headersBuilder = new HttpHeaders.Builder();
        int headerCount = Integer.parseInt(source.readUtf8LineStrict());
        int i = 0;
        // Reads exactly headerCount lines; a count of 0 yields an empty header set.
        while (i < headerCount) {
            HeaderLineParser.addLine(headersBuilder, source.readUtf8LineStrict());
            i++;
        }
        return new HttpResponse(code, requestTime, responseTime, headersBuilder.build());
    }

    public final void writeEntry(HttpResponse response, BufferedSink sink) throws IOException {
        // writeByte(10) writes the newline that readUtf8LineStrict expects as each line's
        // terminator.
        sink.writeDecimalLong(response.getCode()).writeByte(10);
        sink.writeDecimalLong(response.getRequestTime()).writeByte(10);
        sink.writeDecimalLong(response.getResponseTime()).writeByte(10);
        Set entries = response.getHeaders().asMap().entrySet();
        Iterator it = entries.iterator();
        int lineCount = 0;
        while (it.hasNext()) {
            // Counts values, not names: headers {A:[x,y], B:[z]} give a count of 3, one line per
            // value.
            lineCount += ((List) ((Map.Entry) it.next()).getValue()).size();
        }
        sink.writeDecimalLong(lineCount).writeByte(10);
        // The second pass must write exactly lineCount lines, or readEntry would misread the
        // following data.
        Iterator it2 = entries.iterator();
        while (it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it2.next();
            for (String value : (List<String>) entry.getValue()) {
                sink.writeUtf8((String) entry.getKey()).writeUtf8(":").writeUtf8(value).writeByte(10);
            }
        }
    }
}
