/*
 * Converts a byte range to a lowercase hexadecimal string using a sixteen-character digit table.
 */
package app.dispatch;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.CharRange;
import kotlin.text.StringsKt;

public final class HexEncoder {

    /**
     * Holds the digits '0' to '9' followed by 'a' to 'f', so list index n holds the digit for the
     * value n.
     */
    public static final List<Character> HEX_DIGITS =
            CollectionsKt.plus(new CharRange('0', '9'), new CharRange('a', 'f'));

    // Encodes bytes[start, end) as lowercase hex, two characters per byte.
    public static final String toHexString(byte[] bytes, int start, int end) {
        char[] result = new char[(end - start) * 2];
        int index = 0;

        for (int i = start; i < end; i++) {
            int value = bytes[i];
            int highIndex = index++;
            // Bytes are signed and widen with sign extension, so the 0x0f masks keep only four
            // bits. For example, byte -1 gives index 15 twice, yielding "ff".
            result[highIndex] = HEX_DIGITS.get((value >> 4) & 0x0f);
            int lowIndex = index++;
            result[lowIndex] = HEX_DIGITS.get(value & 0x0f);
        }

        return StringsKt.concatToString(result);
    }
}
