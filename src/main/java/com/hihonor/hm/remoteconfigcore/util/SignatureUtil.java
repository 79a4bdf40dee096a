package com.hihonor.hm.remoteconfigcore.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Request signing for the remote config service, and the anonymous app install id (aaid). */
public final class SignatureUtil {
    private SignatureUtil() {
    }

    public static String generateAaid() {
        // A random version 4 UUID, different on every call.
        return UUID.randomUUID().toString();
    }

    /** HMAC-SHA256 with the app secret over appId, timestamp, path, query and body, one a line; hex. */
    public static String sign(String path, String query, String body, String appId, String secret, String timestamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // Order and newline separators must match on both sides, e.g. an empty query still
            // leaves its own line.
            String text = appId + "\n" + timestamp + "\n" + path + "\n" + query + "\n" + body;
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                // Two lowercase hex digits per byte, so 32 bytes give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // HmacSHA256 is a standard algorithm, so this should never happen.
            throw new IllegalStateException(e);
        }
    }
}
