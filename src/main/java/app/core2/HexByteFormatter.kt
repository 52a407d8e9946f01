/*
 * Formats a byte as two lowercase hex digits, such as 10 as "0a".
 */
package app.core2

object HexByteFormatter : (Byte) -> String {
    override fun invoke(b: Byte): String = String.format("%02x", b)
}
