/*
 * Combines the app-version key with the night-mode bits of the current configuration into one
 * Glide key, so cached entries differ between day and night mode. obtain reads both parts, and
 * equals, hashCode and updateDiskCacheKey all use the same two parts.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class ConfigurationSignature implements Key {
    private final int uiMode;
    private final Key key;

    private ConfigurationSignature(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    public static Key obtain(Context context) {
        Key key = AppVersionSignature.getSignature(context);
        int resourceUiMode = context.getResources().getConfiguration().uiMode;
        // The mask keeps only the night-mode bits and drops the other uiMode fields, such as the
        // device type.
        int uiMode = resourceUiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new ConfigurationSignature(uiMode, key);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof ConfigurationSignature) {
            ConfigurationSignature other = (ConfigurationSignature) that;
            return uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The int is written as four big-endian bytes after the wrapped key's bytes.
        byte[] uiModeBytes = ByteBuffer.allocate(4).putInt(uiMode).array();
        messageDigest.update(uiModeBytes);
    }
}
