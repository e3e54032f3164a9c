package image.engine;

import androidx.annotation.NonNull;

public interface EncoderProvider extends FileEncoder {
  /**
   * Chooses an encode mode from the options. The result must not be null.
   */
  @NonNull
  EncodeMode getEncoder(@NonNull Options options);
}
