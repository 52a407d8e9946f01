package app.barcode.parsing;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;

import java.util.ArrayDeque;

@GwtCompatible
public final class CodeMapParser {

  /**
   * Joins with no separator. It is used both to merge the input pieces and to build keys from
   * segments.
   */
  public static final Joiner joiner = Joiner.on("");

  /**
   * Parses one node of the encoded tree starting at {@code start}, recursing into its children
   * and adding every completed key to the builder.
   *
   * @param identifiers deque with stored reversed key segments
   * @param text        full text to parse
   * @param start       starting character index for the current substring
   * @param builder     accumulator builder
   * @return number of characters parsed
   */
  public static int parseSegment(ArrayDeque<StringBuilder> identifiers, String text, int start, ImmutableMap.Builder<String, CodeSymbol> builder) {
    final int length = text.length();

    char code = 0;
    int pos = start;
    while (pos < length) {
      code = text.charAt(pos);
      if (code == '&' || code == '?' || code == '!' || code == ':' || code == ',') {
        break;
      }
      pos++;
    }

    // push adds at the front of the deque, so joining yields the newest segment first. With root
    // "ab" and child "cd" the deque is [dc, ba], and the key is "dcba", the full path reversed.
    identifiers.push(new StringBuilder(text.subSequence(start, pos)).reverse());

    // '!', '?', ':' and ',' each end a key and record it with its symbol; '&' only ends a segment.
    // Empty keys are not recorded.
    if (code == '!' || code == '?' || code == ':' || code == ',') {
      String id = joiner.join(identifiers);
      if (id.length() > 0) {
        builder.put(id, CodeSymbol.fromCode(code));
      }
    }

    pos++;

    // '?' and ',' close a node that has no children. Otherwise children are parsed until one is
    // followed by '?' or ','.
    if (code != '?' && code != ',') {
      while (pos < length) {
        pos += parseSegment(identifiers, text, pos, builder);
        if (text.charAt(pos) == '?' || text.charAt(pos) == ',') {
          pos++;
          break;
        }
      }
    }

    // Popped so that sibling nodes do not inherit this segment.
    identifiers.pop();
    // The returned count includes the terminating delimiter.
    return pos - start;
  }

  /**
   * Converts a collection of char sequences to an immutable map.
   *
   * @param chars collection of char sequences to parse
   * @return immutable map with parsed keys and their symbols
   */
  public static ImmutableMap<String, CodeSymbol> parseCodes(CharSequence... chars) {
    String text = joiner.join(chars);
    ImmutableMap.Builder<String, CodeSymbol> builder = ImmutableMap.builder();

    int pos = 0;
    final int length = text.length();

    while (pos < length) {
      // Each top-level node starts with an empty deque.
      pos += parseSegment(Queues.newArrayDeque(), text, pos, builder);
    }

    // buildOrThrow throws IllegalArgumentException if the text yields the same key twice.
    return builder.buildOrThrow();
  }
}
