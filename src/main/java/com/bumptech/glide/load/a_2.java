/*
 * Runs a list of ImageHeaderParser objects over one image source (a file descriptor, an
 * InputStream or a ByteBuffer) to find an orientation, an image type, or whether the image has
 * JPEG MPF data. Each public method wraps its one parser call in a small callback and passes it to
 * one of three loops, d, h or l. Each loop asks the parsers in list order and stops at the first
 * useful answer. Between attempts the shared source goes back to its starting point: the
 * descriptor is rewound, the stream is reset to a mark, or the buffer is rewound.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Declared abstract with only static members, so it is used through the class and never through an
 * instance.
 */
public abstract class a_2 {

  /**
   * Callback for loop l; an IOException thrown from any of these callbacks ends the loop and
   * reaches the caller.
   */
  private interface j_2 {
    boolean a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Callback for loop d, which treats -1 as "no answer".
   */
  private interface k_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Callback for loop h, which treats UNKNOWN as "no answer".
   */
  private interface l_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  // Asks each parser in turn for an int read from the file descriptor; -1 if none knows it.
  public static int a(final List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool imageDecodeOptions)
      throws IOException {
    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser)
          throws IOException {
        // A fresh stream is opened from the descriptor for every parser; it is released and
        // rewinder.rewindAndGet() is called again in finally, even when the parser throws.
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), imageDecodeOptions);
          // The same ArrayPool serves both the buffered stream and the parser's own reads.
          return parser.getOrientation(is, imageDecodeOptions);
        } finally {
          if (is != null) {
            is.release();
          }
          // Rewinding after the attempt, and not only before the next one, also leaves the
          // descriptor at its start for the caller once d returns.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Stream variant of a; a null stream returns -1 without asking any parser, and a stream without
   * mark support is wrapped so that it can be marked and reset.
   */
  public static int b(List<ImageHeaderParser> parsers, InputStream is,
      final ArrayPool imageDecodeOptions)
      throws IOException {
    if (is == null) {
      return -1;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, imageDecodeOptions);
    }

    // Mark the current position on the stream to reset back to it between parsing attempts so
    // that parsers needn't wrap the stream themselves.
    final InputStream finalIs = is;
    // 5242880 is 5 * 1024 * 1024. If a parser reads more than that past the mark, the mark may be
    // invalidated, and reset can then throw an IOException instead of rewinding.
    finalIs.mark(5242880);

    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, imageDecodeOptions);
        } finally {
          // Runs even when the parser throws, so the stream returns to the mark for the next
          // parser and for the caller.
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Buffer variant; a null buffer returns -1 before any parser is asked.
   */
  public static int c(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer, final ArrayPool imageDecodeOptions) throws IOException {
    if (buffer == null) {
      return -1;
    }

    return d(parsers, new k_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(buffer, imageDecodeOptions);
        } finally {
          // Restores the buffer after each attempt so that the next parser reads from the same
          // place.
          ByteBufferUtil.rewind(buffer);
        }
      }
    });
  }

  // Returns the first result other than -1.
  private static int d(List<ImageHeaderParser> parsers, k_2 parserCall)
      throws IOException {
    // Example: for parsers [A, B], if A returns -1 and B returns 6, both are called and 6 is
    // returned. An empty list returns -1 with no calls.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = parserCall.a(parser);

      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  /**
   * Image-type search through the descriptor, opening a fresh buffered stream per parser as a
   * does.
   */
  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool imageDecodeOptions)
      throws IOException {
    return h(parsers, new l_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser)
          throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), imageDecodeOptions);
          // getType takes no ArrayPool; here the pool only backs the buffered stream.
          return parser.getType(is);
        } finally {
          if (is != null) {
            is.release();
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Stream variant of e; a null stream gives UNKNOWN, and unmarkable streams are wrapped.
   */
  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool imageDecodeOptions)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, imageDecodeOptions);
    }

    // Mark the current position on the stream to reset back to it between parsing attempts so
    // that parsers needn't wrap the stream themselves.
    final InputStream finalIs = is;
    finalIs.mark(5242880);

    return h(parsers, new l_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Buffer variant; it takes no ArrayPool because getType on a buffer needs none.
   */
  public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return h(parsers, new l_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(buffer);
        } finally {
          ByteBufferUtil.rewind(buffer);
        }
      }
    });
  }

  // Returns the first type other than UNKNOWN.
  private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers,
      l_2 parserCall) throws IOException {
    // Example: if the parsers answer [UNKNOWN, JPEG, PNG], the loop stops after the second parser
    // with JPEG, and the third parser is never called.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type = parserCall.a(parser);

      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Asks each parser through the descriptor whether the image holds MPF data, with the same open,
   * release and rewind cycle as a.
   */
  public static boolean i(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder, final ArrayPool imageDecodeOptions)
      throws IOException {
    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), imageDecodeOptions);
          return parser.hasJpegMpf(is, imageDecodeOptions);
        } finally {
          if (is != null) {
            is.release();
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * Stream variant of i; a null stream gives false.
   */
  public static boolean j(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool imageDecodeOptions) throws IOException {
    if (is == null) {
      return false;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, imageDecodeOptions);
    }

    // Mark the current position on the stream to reset back to it between parsing attempts so
    // that parsers needn't wrap the stream themselves.
    final InputStream finalIs = is;
    finalIs.mark(5242880);

    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.hasJpegMpf(finalIs, imageDecodeOptions);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Buffer variant of i; a null buffer gives false.
   */
  public static boolean k(List<ImageHeaderParser> parsers,
      final ByteBuffer buffer, final ArrayPool imageDecodeOptions) throws IOException {
    if (buffer == null) {
      return false;
    }

    return l(parsers, new j_2() {
      @Override
      public boolean a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.hasJpegMpf(buffer, imageDecodeOptions);
        } finally {
          ByteBufferUtil.rewind(buffer);
        }
      }
    });
  }

  // True as soon as any parser answers true.
  private static boolean l(List<ImageHeaderParser> parsers,
      j_2 parserCall)
      throws IOException {
    // A boolean has no "unknown" value, so a false answer does not stop the search. All parsers
    // are asked until one says true, and an empty list gives false.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      boolean result = parserCall.a(parser);

      if (result) {
        return true;
      }
    }
    return false;
  }
}
