/*
 * Holds shared AES-GCM settings: TRANSFORMATION joins to "AES/GCM/NoPadding", and EMPTY is a
 * zero-length byte array.
 */
package app.crypto;

import java.security.SecureRandom;

import kotlin.collections.ArraysKt;

public final class CipherConfig {
    public static final String TRANSFORMATION = String.join("/", new String[]{"AES", "GCM", "NoPadding"});
    public static final byte[] EMPTY;

    static {
        new SecureRandom();
        EMPTY = new byte[0];
    }
}
