/*
 * Adapts the shared SecureRandom to Kotlin's Random, so Kotlin random calls draw cryptographically
 * strong bytes.
 */
package realm.platform;

import kotlin.collections.ArraysKt;
import kotlin.random.Random;

public final class SecureRandomSource extends Random {
    public static final SecureRandomSource shared = new SecureRandomSource();

    @Override
    public final int nextBits(int count) {
        byte[] buffer = new byte[4];
        SecureRandomHolder.random.nextBytes(buffer);
        // Four fresh bytes are packed big-endian into one int.
        int rnd = (buffer[0] & 0xFF) << 24 | (buffer[1] & 0xFF) << 16 | (buffer[2] & 0xFF) << 8 | buffer[3] & 0xFF;
        // Keeps the top count bits; the mask is all ones for count 1–31 and zero for count 0.
        // Example: count 8 gives rnd >>> 24, a value from 0 to 255.
        return count == 32 ? rnd : rnd >>> 32 - count & -count >> 31;
    }

    @Override
    public final byte[] nextBytes(byte[] bytes, int fromIndex, int toIndex) {
        int size = toIndex - fromIndex;
        byte[] tmp = new byte[size];
        SecureRandomHolder.random.nextBytes(tmp);
        // Only bytes[fromIndex, toIndex) are overwritten; the rest of the array is left as it was.
        ArraysKt.copyInto(tmp, bytes, fromIndex, 0, size);
        return bytes;
    }
}
