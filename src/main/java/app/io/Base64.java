/*
 * Holds the standard Base64 alphabet as UTF-8 bytes in BASE64, where index n is the character for
 * the 6-bit value n, for example 0 gives 'A' and 63 gives '/'.
 */
package app.io;

import kotlin.text.Charsets;

public final class Base64 {
   public static final byte[] BASE64;

   static {
      ByteString base64 = new ByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(Charsets.UTF_8));
      base64.utf8 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
      BASE64 = base64.data;
      // The URL-safe alphabet is built but not kept.
      new ByteString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".getBytes(Charsets.UTF_8)).utf8 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
   }
}
