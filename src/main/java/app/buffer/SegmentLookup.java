/*
 * Binary-searches g for pos + 1, returning the matching index or else the index of the first
 * larger entry.
 */
package app.buffer;

import mm0.f0_2;

public final class SegmentLookup {
	// Binary search over the cumulative segment offsets.
	public static final int segmentIndex(f0_2 byteString, int pos) {
		int[] directory = byteString.g;
		// Example: g = {3, 7, 10} and pos 4 search for 5 and end with low 1, so 1 is returned.
		int searchValue = pos + 1;
		int high = byteString.f.length - 1;
		int low = 0;
		while (true) {
			int index;
			if (low <= high) {
				index = (low + high) >>> 1;
				int value = directory[index];
				if (value < searchValue) {
					low = index + 1;
					continue;
				}
				if (value > searchValue) {
					high = index - 1;
					continue;
				}
			} else {
				index = -low - 1;
			}
			return index < 0 ? ~index : index;
		}
	}
}
