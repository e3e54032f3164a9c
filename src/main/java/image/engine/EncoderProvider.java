/*
 * Extends FileEncoder with getEncoder, which returns an EncodeStrategy chosen from the given
 * Options.
 */
package image.engine;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

public interface EncoderProvider extends FileEncoder {
  @NonNull
  EncodeStrategy getEncoder(@NonNull Options options);
}
