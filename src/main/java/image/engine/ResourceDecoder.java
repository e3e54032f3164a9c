/*
 * Decoding contract: handles says whether a source can be decoded under the given Options, and
 * decode returns a Resource at the given size, or null.
 */
package image.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {

  boolean handles(@NonNull Object source, @NonNull Options options) throws IOException;

  @Nullable
  Resource decode(
      @NonNull Object source, int width, int height, @NonNull Options options)
      throws IOException;

}
