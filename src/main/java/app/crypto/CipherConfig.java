package app.crypto;

import java.security.SecureRandom;

import kotlin.collections.ArraysKt;

public final class CipherConfig {
    public static final String TRANSFORMATION = ArraysKt.r(new String[]{"AES", "GCM", "NoPadding"}, "/", null, null, null, 62);
    public static final byte[] EMPTY;

    static {
        new SecureRandom();
        EMPTY = new byte[0];
    }
}
