/*
 * Wraps any non-null object as a Glide key. Equality and hash come from the wrapped object, and
 * the disk-cache digest comes from its toString bytes. The constructor rejects null, so the other
 * methods need no null checks.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects with the same toString give the same disk key even when equals differs, for
        // example Integer 42 and String "42".
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }
}
