/*
 * A named option with an optional default value, identified by its key string alone. Options uses
 * it as a map key, falls back to getValue when no value is set, and calls updateDigest so the
 * option's CacheKeyUpdater can write the key's UTF-8 bytes and a value into a disk cache digest.
 * The updater used by keyOnly and withValue writes nothing, so those options never change the
 * digest.
 */
package image.engine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {

    @NonNull
    private static final CacheKeyUpdater EMPTY_UPDATER =
            new CacheKeyUpdater() {
                @Override
                public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                                   @NonNull MessageDigest messageDigest) {
                }
            };

    @NonNull
    private final CacheKeyUpdater updater;
    @Nullable
    private final Object value;
    @NonNull
    private final String key;
    @Nullable
    private volatile byte[] keyBytes;

    /**
     * Preconditions.checkNotNull rejects a null key or updater; value may be null.
     */
    private Option(@NonNull String key, @Nullable Object value, CacheKeyUpdater
            updater) {
        this.key = Preconditions.checkNotNull(key);
        this.value = value;
        this.updater = (CacheKeyUpdater) Preconditions.checkNotNull(updater);
    }

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @Nullable T value, CacheKeyUpdater
            updater) {
        return new Option<>(key, value, updater);
    }

    @NonNull
    private static CacheKeyUpdater defaultUpdater() {
        return EMPTY_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @NonNull
    public static <T> Option<T> keyOnly(@NonNull String key) {
        return new Option<>(key, null, defaultUpdater());
    }

    @NonNull
    public static <T> Option<T> withValue(@NonNull String key, @Nullable T value) {
        return new Option<>(key, value, defaultUpdater());
    }


    @Nullable
    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores value and updater, so two options that share a key are interchangeable
        // as map keys even when their defaults differ.
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(@NonNull Object value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface CacheKeyUpdater {
        void update(
                @NonNull byte[] keyBytes,
                @NonNull Object value,
                @NonNull MessageDigest messageDigest);
    }
}
