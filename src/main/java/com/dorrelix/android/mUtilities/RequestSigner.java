package com.dorrelix.android.mUtilities;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs a login value before it is sent. The caller passes the OTP with the salt already appended
 * (otp + salt); the signature is the lowercase hex SHA-256 of that string's UTF-8 bytes, and the
 * server checks the OTP it issued the same way.
 */
public class RequestSigner {

    public static String sign(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
