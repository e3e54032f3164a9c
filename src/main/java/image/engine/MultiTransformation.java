/*
 * Runs an ordered, non-empty list of transformations as one, feeding each output into the next and
 * returning the last. Equality, hash code and the disk cache key all come from the list in order,
 * so the same transformations in another order count as different.
 */
package image.engine;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import com.bumptech.glide.load.engine.Resource;

public class MultiTransformation implements Transformation {
  private final Collection transformations;

  public MultiTransformation(@NonNull Transformation... transformations) {
    if (transformations.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    this.transformations = Arrays.asList(transformations);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation other = (MultiTransformation) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }

  @NonNull
  @Override
  public Resource transform(@NonNull Context context, @NonNull Resource resource,
                                int outWidth, int outHeight) {
    Resource previous = resource;

    Iterator iterator = transformations.iterator();
    while (iterator.hasNext()) {
      Transformation transformation = (Transformation) iterator.next();
      Resource transformed = transformation.transform(context, previous, outWidth, outHeight);
      // Release intermediate results that are neither the input nor the new output
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        // Example with A then B on input R0: A yields R1, then B yields R2, and R1 is recycled
        // because it is neither R0 nor R2. R0 belongs to the caller and is never recycled here,
        // and a transformation that returns its input unchanged keeps that input alive.
        previous.recycle();
      }
      previous = transformed;
    }

    return previous;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (Iterator iterator = transformations.iterator(); iterator.hasNext();) {
      Transformation transformation = (Transformation) iterator.next();
      transformation.updateDiskCacheKey(messageDigest);
    }
  }
}
