/*
 * Contract for objects that write their identity into a MessageDigest; CHARSET is UTF-8, used to
 * turn strings into digest bytes.
 */
package image.engine;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();
}
