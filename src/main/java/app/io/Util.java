/*
 * Helpers for byte-buffer code: comparing two byte ranges, validating an offset and count against
 * a size, and formatting a byte or int as hex using digits from app.buffer.Util.HEX_DIGIT_CHARS.
 */
package app.io;

import kotlin.text.StringsKt;

public final class Util {
   public static final int INT_SENTINEL = -1234567890;
   public static final Buffer.Cursor UNSAFE_CURSOR = new Buffer.Cursor();

   /**
    * Compares byteCount bytes starting at aOffset in a and bOffset in b. No bounds are checked
    * first, so a range running past either array throws ArrayIndexOutOfBoundsException, and a
    * byteCount of 0 or less returns true.
    */
   public static final boolean arrayRangeEquals(byte[] a, byte[] b, int aOffset, int bOffset, int byteCount) {
      int index = 0;

      while(index < byteCount) {
         if (a[index + aOffset] != b[index + bOffset]) {
            return false;
         }

         ++index;
      }

      return true;
   }

   public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
      // OR-ing offset and byteCount is negative if either one is, so one test covers both signs;
      // comparing size - offset instead of adding offset + byteCount avoids long overflow.
      // Example: size 10, offset 4, byteCount 6 passes; byteCount 7 fails because 10 - 4 < 7.
      if ((offset | byteCount) >= 0L && offset <= size && size - offset >= byteCount) {
      } else {
         StringBuilder message = new StringBuilder();
         message.append("size=");
         message.append(size);
         message.append(" offset=");
         message.append(offset);
         message.append(" byteCount=");
         message.append(byteCount);
         throw new ArrayIndexOutOfBoundsException(message.toString());
      }
   }

   public static final String toHexString(byte value) {
      // Masking with 15 after the sign-extending shift keeps negative bytes in range: (byte) -1
      // gives index 15 for both digits instead of a negative index.
      return StringsKt.concatToString(new char[]{app.buffer.Util.HEX_DIGIT_CHARS[value >> 4 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value & 15]});
   }

   public static final String toHexString(int value) {
      if (value == 0) {
         return "0";
      } else {
         // Builds all eight nibbles, most significant first; for example 0x1F0 gives nibble values
         // 0, 0, 0, 0, 0, 1, 15, 0 before leading zeros are dropped.
         char[] digits = new char[]{app.buffer.Util.HEX_DIGIT_CHARS[value >> 28 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value >> 24 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value >> 20 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value >> 16 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value >> 12 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value >> 8 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value >> 4 & 15], app.buffer.Util.HEX_DIGIT_CHARS[value & 15]};
         int index = 0;

         // Skip leading zero digits.
         int start;
         while(true) {
            start = -1;
            if (index >= 8) {
               break;
            }

            if (digits[index] != '0') {
               start = index;
               break;
            }

            ++index;
         }

         // Copies from the first non-zero digit to the end, so 0x1F0 yields three characters; zero
         // is handled earlier because start would stay -1 for it.
         return StringsKt.concatToString(digits, start, 8);
      }
   }
}
