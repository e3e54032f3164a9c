/*
 * A Key that turns one Resource into another at the requested width and height.
 */
package image.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
  @NonNull
  Resource transform(
      @NonNull Context context, @NonNull Resource resource, int width, int height);
}
