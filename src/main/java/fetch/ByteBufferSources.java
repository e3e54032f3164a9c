/*
 * Adapts a ByteBuffer to an okio Source that streams its remaining bytes and signals the end of
 * data with -1.
 */
package fetch;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.ranges.RangesKt;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class ByteBufferSources {

    public static Source asSource(ByteBuffer buffer) {
        return new Source() {

            // A slice starts at the buffer's current position and has its own position and limit,
            // so reading never moves the caller's buffer.
            private final ByteBuffer slice = buffer.slice();

            private final int capacity = slice.capacity();

            @Override
            public void close() {
            }

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (slice.position() == capacity) return -1L;
                // Each read exposes at most byteCount bytes: with capacity 10, position 4 and
                // byteCount 8, the limit becomes 10 and 6 bytes are written, and the next read
                // returns -1.
                slice.limit(RangesKt.coerceAtMost((int) (slice.position() + byteCount), capacity));
                return sink.write(slice);
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }
        };
    }
}
