/*
 * Base subtitle decoder that pools ten input buffers and two output buffers, and orders queued
 * input through a priority queue. Callers take one input buffer with dequeueInputBuffer and must
 * hand that same buffer to queueInputBuffer before taking another. Inputs timed before the output
 * start time are recycled at once. dequeueOutputBuffer drains inputs up to the current position
 * and passes each to the subclass's decode. It emits an output whenever hasPendingDecode reports a
 * result. Released output buffers return to the pool through recycleOutputBuffer.
 */
package media.decoder;

import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

abstract class SimpleDecoder implements SubtitleDecoder {
    /**
     * The buffer from dequeueInputBuffer that has not been queued yet; while it is non-null,
     * further dequeues fail.
     */
    private OrderedBuffer pendingInputBuffer;
    private final ArrayDeque availableInputBuffers = new ArrayDeque<>();
    private final ArrayDeque availableOutputBuffers;
    /**
     * Sorted by OrderedBuffer: by time first, then by arrival, with end-of-stream last.
     */
    private final PriorityQueue queuedInputBuffers;
    private long positionUs;
    private long minDurationUs;
    /**
     * Arrival counter stamped on each queued buffer to break ties between equal times; flush
     * resets it.
     */
    private long sequenceCounter;

    public SimpleDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new OrderedBuffer());
        }

        availableOutputBuffers = new ArrayDeque<>();

        for (int i = 0; i < 2; i++) {
            // Releasing an output buffer routes it back to recycleOutputBuffer, which returns it
            // to this pool.
            availableOutputBuffers.add(new ReleasingBuffer((buffer) -> recycleOutputBuffer((SubtitleOutputBuffer) buffer)));
        }

        queuedInputBuffers = new PriorityQueue();
        // No minimum time set yet
        minDurationUs = -9223372036854775807L;
    }

    private void recycleInputBuffer(final OrderedBuffer buffer) {
        // Cleared before pooling so data and flags from the last use do not carry into the next
        // dequeue.
        buffer.clear();
        availableInputBuffers.add(buffer);
    }

    @Override
    public void release() {}

    @Override
    public void setPositionUs(final long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void setOutputStartTimeUs(final long minDurationUs) {
        this.minDurationUs = minDurationUs;
    }

    @Override
    public void flush() {
        // Resets the ordering and the position, then returns every queued and pending input to the
        // pool. The output start time and any outputs held by callers are left as they are.
        sequenceCounter = 0L;
        positionUs = 0L;

        while (!queuedInputBuffers.isEmpty()) {
            this.recycleInputBuffer((OrderedBuffer) Assertions.checkNotNull((OrderedBuffer) queuedInputBuffers.poll()));
        }

        if (pendingInputBuffer != null) {
            this.recycleInputBuffer(pendingInputBuffer);
            pendingInputBuffer = null;
        }

    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() {
        // Fails if the previously dequeued buffer was not queued yet. Returns null when all ten
        // buffers are in use.
        Assertions.checkState(pendingInputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        } else {
            pendingInputBuffer = (OrderedBuffer) availableInputBuffers.pollFirst();
            return pendingInputBuffer;
        }
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        // With no free output buffer nothing is drained, so queued input waits until an output is
        // released.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        } else {
            SubtitleOutputBuffer outputBuffer;
            // Drains in time order and stops at the first input timed after positionUs.
            while (!queuedInputBuffers.isEmpty()
                    && ((OrderedBuffer) Assertions.checkNotNull((OrderedBuffer) queuedInputBuffers.peek())).timeUs <= positionUs) {
                final OrderedBuffer inputBuffer = (OrderedBuffer) Assertions.checkNotNull((OrderedBuffer) queuedInputBuffers.poll());
                if (inputBuffer.isEndOfStream()) {
                    outputBuffer = (SubtitleOutputBuffer) Assertions.checkNotNull((SubtitleOutputBuffer) availableOutputBuffers.pollFirst());
                    // An end-of-stream input yields an output that carries only flag 4, the
                    // end-of-stream flag, and no content.
                    outputBuffer.setFlags(4);
                    this.recycleInputBuffer(inputBuffer);
                    return outputBuffer;
                }

                this.decode(inputBuffer);
                // An output is produced only when decode leaves a result. Otherwise the input is
                // recycled and draining goes on.
                if (hasPendingDecode()) {
                    final Subtitle subtitle = getDecodedSeekMap();
                    outputBuffer = (SubtitleOutputBuffer) Assertions.checkNotNull((SubtitleOutputBuffer) availableOutputBuffers.pollFirst());
                    // The decoded subtitle is tagged with the time of the input that produced it.
                    outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                    this.recycleInputBuffer(inputBuffer);
                    return outputBuffer;
                }

                this.recycleInputBuffer(inputBuffer);
            }

            // Also reached when every input due so far was consumed without a result, or when the
            // next input lies after positionUs.
            return null;
        }
    }

    protected abstract Subtitle getDecodedSeekMap();

    protected abstract boolean hasPendingDecode();

    protected abstract void decode(final SubtitleInputBuffer inputBuffer);

    /**
     * Returns null when both output buffers are out.
     */
    protected final SubtitleOutputBuffer getAvailableOutputBuffer() {
        return (SubtitleOutputBuffer) availableOutputBuffers.pollFirst();
    }

    protected final long getPositionUs() {
        return positionUs;
    }

    @Override
    public void queueInputBuffer(final SubtitleInputBuffer inputBuffer) {
        // Only the buffer last returned by dequeueInputBuffer may be queued.
        Assertions.checkArgument(inputBuffer == pendingInputBuffer);
        final OrderedBuffer orderedBuffer = (OrderedBuffer) inputBuffer;
        // Buffers earlier than the minimum time are dropped right away
        if (!orderedBuffer.isEndOfStream()
                && orderedBuffer.timeUs != Long.MIN_VALUE
                && minDurationUs != -9223372036854775807L
                && orderedBuffer.timeUs < minDurationUs) {
            // A buffer is dropped only if it is not end-of-stream, its time is not Long.MIN_VALUE,
            // a start time is set, and its time is below that start time. For example, with a
            // start time of 1000, a buffer at 500 is dropped.
            this.recycleInputBuffer(orderedBuffer);
        } else {
            // With equal times, arrival decides the order: two buffers at 5000 µs stamped 3 and 4
            // drain 3 first.
            orderedBuffer.sequenceNumber = sequenceCounter++;
            queuedInputBuffers.add(orderedBuffer);
        }

        // Cleared in both branches so the next dequeueInputBuffer is allowed.
        pendingInputBuffer = null;
    }

    protected void recycleOutputBuffer(final SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }

    private static final class OrderedBuffer extends SubtitleInputBuffer implements Comparable {
        private long sequenceNumber;

        // End-of-stream buffers sort last; others by time, then by queue order
        public int compareOrder(final OrderedBuffer other) {
            int result;
            if (isEndOfStream() != other.isEndOfStream()) {
                result = this.isEndOfStream() ? 1 : -1;
            } else {
                // The sign of the difference decides the order. For example, times 2000 and 1500
                // give 500, so this buffer sorts after the other.
                long difference = timeUs - other.timeUs;
                if (difference == 0L) {
                    difference = sequenceNumber - other.sequenceNumber;
                    if (difference == 0L) {
                        result = 0;
                        return result;
                    }
                }

                result = difference > 0L ? 1 : -1;
            }

            return result;
        }

        @Override
        public int compareTo(Object o) {
            return this.compareOrder((OrderedBuffer) o);
        }
    }

    /**
     * Output buffer that, on release, hands itself to the owner it was built with; the decoder's
     * recycleOutputBuffer is that owner.
     */
    private static final class ReleasingBuffer extends SubtitleOutputBuffer {
        private DecoderOutputBuffer.Owner listener;

        public ReleasingBuffer(DecoderOutputBuffer.Owner listener) {
            this.listener = listener;
        }

        @Override
        public final void release() {
            listener.releaseOutputBuffer(this);
        }
    }
}
