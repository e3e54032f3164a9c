/*
 * Turns a bitmap subtitle stream into Media3 cues. parse optionally inflates zlib-compressed
 * input, then reads segments made of a one-byte type, a two-byte length and a payload. Palette,
 * object-data and region segments fill one shared DvbState, and a type-128 segment converts that
 * state into a single bitmap Cue and clears it. State is reset at the start of each parse call, so
 * a cue is only built from segments within the same call. All cues from one call are emitted
 * together as one CuesWithTiming.
 */
package dvb;

import android.graphics.Bitmap;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.Inflater;

import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

public final class DvbSubtitleDecoder implements SubtitleParser {
    private Inflater inflater;
    private final ParsableByteArray inputBuffer = new ParsableByteArray();
    private final ParsableByteArray outputBuffer = new ParsableByteArray();
    private final DvbState state = new DvbState();

    @Override // androidx.media3.extractor.text.SubtitleParser
    public int getCueReplacementBehavior() {
        // The value of Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE: each emitted group of cues
        // replaces those shown before.
        return 2;
    }

    @Override // androidx.media3.extractor.text.SubtitleParser
    public void parse(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, Consumer output) {
        // The limit is offset + length, so bytes after the given range are never read; reading
        // then starts at offset.
        this.inputBuffer.reset(data, offset + length);
        this.inputBuffer.setPosition(offset);
        // Created once and reused by later calls.
        if (this.inflater == null) {
            this.inflater = new Inflater();
        }
        // When the input starts with a zlib header it is inflated into outputBuffer, and parsing
        // continues over the inflated bytes instead.
        if (Util.maybeInflate(this.inputBuffer, this.outputBuffer, this.inflater)) {
            this.inputBuffer.reset(this.outputBuffer.getData(), this.outputBuffer.limit());
        }
        this.state.reset();
        ArrayList arrayList = new ArrayList();
        // Three bytes is the segment header; fewer trailing bytes are ignored.
        while (this.inputBuffer.bytesLeft() >= 3) {
            Cue segment = readSegment(this.inputBuffer, this.state);
            if (segment != null) {
                arrayList.add(segment);
            }
        }
        // The long value is C.TIME_UNSET, used for both start time and duration; the list may be
        // empty.
        output.accept(new CuesWithTiming(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    /**
     * Returns a Cue only for a type-128 segment whose state is complete. The 16-bit value in
     * pageId is used as the payload length, and dataFieldLength is the payload end: a segment at
     * position 7 with length 5 has its payload at 10 to 14 and ends at 15.
     */
    private static Cue readSegment(ParsableByteArray data, DvbState dvbState) {
        int limit = data.limit();
        int subtitleSegmentType = data.readUnsignedByte();
        int pageId = data.readUnsignedShort();
        int dataFieldLength = data.getPosition() + pageId;
        Cue cue = null;
        // A length running past the limit moves to the limit, which ends the loop in parse and
        // drops the rest of the input.
        if (dataFieldLength > limit) {
            data.setPosition(limit);
            return null;
        }
        if (subtitleSegmentType != 128) {
            // Any other type is skipped unread.
            switch (subtitleSegmentType) {
                case 20:
                    dvbState.readPalette(data, pageId);
                    break;
                case 21:
                    dvbState.readObjectData(data, pageId);
                    break;
                case 22:
                    dvbState.readRegionInfo(data, pageId);
                    break;
            }
        } else {
            // The end segment's payload is not read, and the state is cleared so the next cue
            // starts fresh.
            cue = dvbState.buildCue();
            dvbState.reset();
        }
        // Jumping to the payload end, whatever a handler read, keeps the next header aligned when
        // a handler returns early or reads less.
        data.setPosition(dataFieldLength);
        return cue;
    }

    private static final class DvbState {
        private boolean clutLoaded;
        private int pageHeight;
        private int pageWidth;
        private int regionX;
        private int regionY;
        private int objectWidth;
        private int objectHeight;
        /**
         * Holds the object's pixel codes. Its limit is the declared size and its position counts
         * the bytes received so far, so an object can arrive over several segments.
         */
        private final ParsableByteArray objectData = new ParsableByteArray();
        /**
         * ARGB colours indexed by palette byte, packed as alpha<<24 | red<<16 | green<<8 | blue.
         */
        private final int[] palette = new int[256];

        public void reset() {
            this.pageWidth = 0;
            this.pageHeight = 0;
            this.regionX = 0;
            this.regionY = 0;
            this.objectWidth = 0;
            this.objectHeight = 0;
            this.objectData.reset(0);
            this.clutLoaded = false;
        }

        /**
         * Payload is three skipped bytes, then a flag byte whose top bit starts a new object. A
         * start adds seven header bytes: a 24-bit size that counts the four bytes of width and
         * height, then width and height. The rest of the payload is appended after the bytes
         * already received, capped by the room left. For example, a 20-byte start segment with
         * size 104 sizes the buffer to 100 and copies 20 - 4 - 7 = 9 bytes. Without a start since
         * the last reset the buffer has no room, so continuation bytes are skipped.
         */
        private void readObjectData(ParsableByteArray data, int segmentLength) {
            if (segmentLength < 4) {
                return;
            }
            data.skipBytes(3);
            int codingMethod = (data.readUnsignedByte() & 128) != 0 ? 1 : 0;
            int ittomLength = segmentLength - 4;
            if (codingMethod != 0) {
                if (ittomLength < 7) {
                    return;
                }
                ittomLength -= 7;
                int topFieldDataBlockLength = data.readUnsignedInt24();
                if (topFieldDataBlockLength < 4) {
                    return;
                }
                this.objectWidth = data.readUnsignedShort();
                this.objectHeight = data.readUnsignedShort();
                this.objectData.reset(topFieldDataBlockLength - 4);
            }
            int limit = this.objectData.getPosition();
            int matchBits = this.objectData.limit();
            if (limit >= matchBits || ittomLength <= 0) {
                return;
            }
            int bytesToRead = Math.min(ittomLength, matchBits - limit);
            data.readBytes(this.objectData.getData(), limit, bytesToRead);
            this.objectData.setPosition(limit + bytesToRead);
        }

        /**
         * Needs 19 bytes: page width and height, 11 skipped bytes, then region x and y.
         */
        private void readRegionInfo(ParsableByteArray data, int segmentLength) {
            if (segmentLength < 19) {
                return;
            }
            this.pageWidth = data.readUnsignedShort();
            this.pageHeight = data.readUnsignedShort();
            data.skipBytes(11);
            this.regionX = data.readUnsignedShort();
            this.regionY = data.readUnsignedShort();
        }

        /**
         * Accepts only lengths of the form 2 + 5n: two skipped bytes, then n five-byte entries of
         * palette index, Y, Cr, Cb and alpha. The table is cleared first, so entries absent from
         * the segment become 0, fully transparent.
         */
        private void readPalette(ParsableByteArray data, int segmentLength) {
            if (segmentLength % 5 != 2) {
                return;
            }
            data.skipBytes(2);
            Arrays.fill(this.palette, 0);
            int matchBits = segmentLength / 5;
            for (int index = 0; index < matchBits; index++) {
                int clutId = data.readUnsignedByte();
                int y = data.readUnsignedByte();
                int cr = data.readUnsignedByte();
                int cb = data.readUnsignedByte();
                int t = data.readUnsignedByte();
                double cbOffset = cb - 128;
                double crOffset = cr - 128;
                // Converts YCbCr to RGB with offsets around 128 and clamps each channel to 0-255;
                // alpha is used as given. For Y=128, Cb=Cr=128 and alpha 255 the offsets are zero
                // and the entry is 0xFF808080.
                this.palette[clutId] = Util.constrainValue((int) (y + (1.772d * cbOffset)), 0, 255) | (Util.constrainValue((int) ((y - (0.34414d * cbOffset)) - (crOffset * 0.71414d)), 0, 255) << 8) | (t << 24) | (Util.constrainValue((int) ((1.402d * crOffset) + y), 0, 255) << 16);
            }
            this.clutLoaded = true;
        }

        /**
         * Returns null unless the page and object sizes are non-zero, object bytes were declared
         * and have all arrived, and a palette was loaded. A non-zero code byte is one pixel of
         * that palette index. A zero byte is followed by a switch byte: bit 6 picks a 6-bit or
         * 14-bit run length, and bit 7 says a colour byte follows, else colour 0. For 00 C1 05 07
         * the run is (1 << 8) | 5 = 261 pixels of colour 7.
         */
        public Cue buildCue() {
            int runLength;
            int nextPixelIndex;
            if (this.pageWidth == 0 || this.pageHeight == 0 || this.objectWidth == 0 || this.objectHeight == 0 || this.objectData.limit() == 0 || this.objectData.getPosition() != this.objectData.limit() || !this.clutLoaded) {
                return null;
            }
            // Computed as long so a large width times height cannot overflow before the checks
            // below.
            long pixelCount = (long) this.objectWidth * this.objectHeight;
            // A single run code covers at most 0x3FFF pixels
            if (pixelCount > Integer.MAX_VALUE || pixelCount > (long) this.objectData.limit() * 0x3FFF) {
                return null;
            }
            // Rewinds to decode from the first byte, since the position had been counting received
            // bytes.
            this.objectData.setPosition(0);
            int[] argbBitmapData = new int[(int) pixelCount];
            int argbBitmapDataIndex = 0;
            // Stops when the bitmap is full or the codes run out; pixels never written stay 0,
            // transparent.
            while (argbBitmapDataIndex < argbBitmapData.length && this.objectData.bytesLeft() > 0) {
                int currentColorIndex = this.objectData.readUnsignedByte();
                if (currentColorIndex != 0) {
                    nextPixelIndex = argbBitmapDataIndex + 1;
                    argbBitmapData[argbBitmapDataIndex] = this.palette[currentColorIndex];
                } else {
                    // A code cut off at the end of the data stops decoding and leaves the rest
                    // transparent.
                    if (this.objectData.bytesLeft() == 0) {
                        break;
                    }
                    int switchBits = this.objectData.readUnsignedByte();
                    // A zero switch byte carries no run; read the next code
                    if (switchBits == 0) {
                        continue;
                    }
                    if ((switchBits & 64) == 0) {
                        runLength = switchBits & 63;
                    } else {
                        if (this.objectData.bytesLeft() == 0) {
                            break;
                        }
                        runLength = ((switchBits & 63) << 8) | this.objectData.readUnsignedByte();
                    }
                    if ((switchBits & 128) == 0) {
                        currentColorIndex = 0;
                    } else {
                        if (this.objectData.bytesLeft() == 0) {
                            break;
                        }
                        currentColorIndex = this.objectData.readUnsignedByte();
                    }
                    // Runs are clipped at the bitmap end, and a run length of 0 writes nothing.
                    nextPixelIndex = Math.min(argbBitmapDataIndex + runLength, argbBitmapData.length);
                    Arrays.fill(argbBitmapData, argbBitmapDataIndex, nextPixelIndex, this.palette[currentColorIndex]);
                }
                argbBitmapDataIndex = nextPixelIndex;
            }
            Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, this.objectWidth, this.objectHeight, Bitmap.Config.ARGB_8888);
            // Positions are fractions of the page: region x 360 on a 720-wide page gives position
            // 0.5. Anchor 0 is the start anchor, and line type 0 makes the line value a fraction.
            return new Cue.Builder().setBitmap(bitmap).setPosition((float) this.regionX / this.pageWidth).setPositionAnchor(0).setLine((float) this.regionY / this.pageHeight, 0).setLineAnchor(0).setSize((float) this.objectWidth / this.pageWidth).setBitmapHeight((float) this.objectHeight / this.pageHeight).build();
        }
    }
}
