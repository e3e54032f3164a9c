/*
 * A map from Option to value that also serves as a cache Key. get returns a stored value or else
 * the option's default, set and remove return this for chaining, and updateDiskCacheKey lets each
 * stored option write its value into the digest.
 */
package image.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
  private final SimpleArrayMap values = new CachedHashCodeArrayMap();

  private static <T> void updateDigestEntry(
      @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest md) {
    option.updateDigest(value, md);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T get(@NonNull Option option) {
    // containsKey is checked first so that a stored null is returned instead of being replaced by
    // the default; after remove, get yields the default again.
    if (values.containsKey(option)) {
      return (T) values.get(option);
    }
    return (T) option.getValue();
  }

  public void putAll(@NonNull Options other) {
    // Entries from other overwrite entries here that have an equal Option key.
    this.values.putAll(other.values);
  }

  @NonNull
  public Options remove(@NonNull Option option) {
    this.values.remove(option);
    return this;
  }

  @NonNull
  public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    for (int i = 0; i < values.size(); i++) {
      Option<?> key = (Option<?>) values.keyAt(i);
      updateDigestEntry(key, values.valueAt(i), messageDigest);
    }
  }
}
