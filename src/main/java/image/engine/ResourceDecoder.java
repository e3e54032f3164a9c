package image.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import qe.v_2;

public interface ResourceDecoder {

  boolean handles(@NonNull Object source, @NonNull Options options) throws IOException;

  /**
   * decode may return null, so callers must check before using the result.
   */
  @Nullable
  v_2 decode(
      @NonNull Object source, int width, int height, @NonNull Options options)
      throws IOException;

}
