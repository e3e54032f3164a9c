/*
 * A single shared Glide key that adds no bytes to the disk-cache digest.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
    private static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * The constructor is private, so INSTANCE is the only object getInstance can return.
     */
    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
