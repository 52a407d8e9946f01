/*
 * Helpers that read okio buffers, whose bytes sit in a circular chain of segments, each with its
 * own array and pos..limit window; comparing and matching walk segment.next and stop when the
 * chain returns to head, while only line reading consumes bytes.
 */
package app.buffer;

import java.io.EOFException;

import kotlin.text.Charsets;

import okio.Buffer;
import okio.Options;
import okio.Segment;

public final class BufferUtilsKt {

	public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.UTF_8);

	/**
	 * Checks bytes from index 1 up to bytesLimit against the segment data from segmentPos on;
	 * index 0 is not compared, and a bytesLimit of 1 or less returns true at once.
	 */
	public static final boolean rangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesLimit) {
		int segmentLimit = segment.limit;
		byte[] segmentData = segment.data;

		for (int i = 1; i < bytesLimit; ++i) {
			// At segmentLimit the comparison continues in segment.next, from that segment's own start
			// position.
			if (segmentPos == segmentLimit) {
				segment = segment.next;
				segmentData = segment.data;
				segmentPos = segment.pos;
				segmentLimit = segment.limit;
			}

			if (segmentData[segmentPos] != bytes[i]) {
				return false;
			}

			++segmentPos;
		}

		return true;
	}

	/**
	 * newline is the index of the '\n' byte. If the byte before it is 13, a carriage return, it is
	 * dropped too: for "ab\r\n" (newline 3) the result is "ab" and 4 bytes are consumed, and for
	 * "ab\n" 3 are.
	 */
	public static final String readUtf8Line(Buffer buffer, long newline) throws EOFException {
		String line;
		if (newline > 0L && buffer.getByte(newline - 1L) == 13) {
			line = buffer.readString(newline - 1L, Charsets.UTF_8);
			buffer.skip(2L);
		} else {
			line = buffer.readString(newline, Charsets.UTF_8);
			buffer.skip(1L);
		}

		return line;
	}

	// Walks the options trie over the buffered bytes; returns the matched index, -1 when
	// nothing matches, or -2 when needSelectAll is set and more bytes would be needed.
	public static final int select(Buffer buffer, Options options, boolean needSelectAll) {
		Segment head = buffer.head;

		if (head == null) {
			return needSelectAll ? -2 : -1;
		}

		int pos = head.pos;
		int limit = head.limit;
		int[] trie = options.getTrie$okio();
		byte[] byteArray = head.data;
		Segment segment = head;
		int prefixIndex = -1;
		int triePos = 0;

		outer:
		while (true) {
			// Each node begins with two ints: a negative scan length or a positive select count,
			// then the option index to report if input ends here, or -1 for none.
			int nextPos = triePos + 1;
			int scanOrSelect = trie[triePos];
			triePos += 2;
			int possiblePrefixIndex = trie[nextPos];
			if (possiblePrefixIndex != -1) {
				prefixIndex = possiblePrefixIndex;
			}

			if (segment == null) {
				break;
			}

			int nextStep;
			int nextBytePos;
			if (scanOrSelect < 0) {
				// scan: a run of bytes that must all match
				int scanLimit = -scanOrSelect + triePos;
				while (true) {
					nextBytePos = pos + 1;
					int b = byteArray[pos] & 0xff;
					int nextTriePos = triePos + 1;
					if (b != trie[triePos]) {
						return prefixIndex;
					}

					boolean scanComplete = nextTriePos == scanLimit;
					if (nextBytePos == limit) {
						segment = segment.next;
						nextBytePos = segment.pos;
						limit = segment.limit;
						byteArray = segment.data;
						if (segment == head) {
							// Running out of buffered bytes in the middle of a scan ends the walk,
							// giving -2 or the prefix match below.
							if (!scanComplete) {
								break outer;
							}
							segment = null;
						}
					}

					if (scanComplete) {
						nextStep = trie[nextTriePos];
						break;
					}

					pos = nextBytePos;
					triePos = nextTriePos;
				}
			} else {
				// select: one byte chosen among several candidates
				nextBytePos = pos + 1;
				int b = byteArray[pos] & 0xff;
				int selectLimit = triePos + scanOrSelect;
				while (true) {
					if (triePos == selectLimit) {
						return prefixIndex;
					}

					if (b == trie[triePos]) {
						nextStep = trie[triePos + scanOrSelect];
						if (nextBytePos == limit) {
							segment = segment.next;
							nextBytePos = segment.pos;
							limit = segment.limit;
							byteArray = segment.data;
							if (segment == head) {
								segment = null;
							}
						}
						break;
					}

					triePos++;
				}
			}

			// A step of zero or more is the matched option's index; a negative step is minus the
			// trie position of the next node.
			if (nextStep >= 0) {
				return nextStep;
			}

			triePos = -nextStep;
			pos = nextBytePos;
		}

		if (needSelectAll) {
			return -2;
		}
		return prefixIndex;
	}

}
