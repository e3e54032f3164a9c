package image.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import qe.v_2;

public interface Transformation extends Key {
  @NonNull
  v_2 transform(
      @NonNull Context context, @NonNull v_2 resource, int width, int height);
}
