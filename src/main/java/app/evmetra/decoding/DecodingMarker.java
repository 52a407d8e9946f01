/*
 * Empty interface in the decoding package that declares no members.
 */
package app.evmetra.decoding;

public interface DecodingMarker {
}
