/*
 * Turns one ICY metadata payload into an IcyInfo entry. The bytes are decoded as text, then
 * scanned for key='value'; pairs. The StreamTitle and StreamUrl values become the entry's title
 * and URL, stored beside a copy of the raw bytes.
 */
package icy;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.icy.IcyInfo;

import com.google.common.base.Ascii;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

/**
 * Decodes metadata in SHOUTcast/ICY streams.
 */
public final class IcyMetadataDecoder extends SimpleMetadataDecoder {

  /**
   * Matches key-value pairs.
   */
  public static final Pattern metadataPattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  public final CharsetDecoder utf8Decoder;
  public final CharsetDecoder latin1Decoder;

  /**
   * Constructs an instance.
   */
  public IcyMetadataDecoder() {
    utf8Decoder = Charsets.UTF_8.newDecoder();
    latin1Decoder = Charsets.ISO_8859_1.newDecoder();
  }

  @Override
  public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    // Try UTF-8 first and fall back to ISO-8859-1.
    String metadata;
    try {
      metadata = utf8Decoder.decode(buffer).toString();
    } catch (CharacterCodingException e) {
      metadata = null;
    } finally {
      // Charset decoders keep state between calls, so each one is reset after use so it can decode
      // the next payload.
      utf8Decoder.reset();
      // Decoding advances the buffer's position; rewinding lets the fallback decode and the raw
      // copy below read from the start.
      buffer.rewind();
    }
    if (metadata == null) {
      try {
        metadata = latin1Decoder.decode(buffer).toString();
      } catch (CharacterCodingException e) {
        metadata = null;
      } finally {
        latin1Decoder.reset();
        buffer.rewind();
      }
    }
    byte[] wireBytes = new byte[buffer.limit()];
    buffer.get(wireBytes);
    // When neither charset decodes the bytes, only the raw copy is kept, with title and URL null.
    if (metadata == null) {
      return new Metadata(new IcyInfo(wireBytes, null, null));
    }
    String name = null;
    String url = null;
    Matcher matcher = metadataPattern.matcher(metadata);
    int resetPosition = 0;
    // Each search resumes where the last match ended. For StreamTitle='Song';StreamUrl='u1'; the
    // first match gives key StreamTitle with value Song, and the second gives key StreamUrl with
    // value u1. A repeated key keeps its last value, and other keys are ignored.
    while (matcher.find(resetPosition)) {
      String key = matcher.group(1);
      String value = matcher.group(2);
      if (key != null) {
        switch (Ascii.toLowerCase(key)) {
          case "streamurl":
            url = value;
            break;
          case "streamtitle":
            name = value;
            break;
        }
      }
      resetPosition = matcher.end();
    }
    return new Metadata(new IcyInfo(wireBytes, name, url));
  }
}
