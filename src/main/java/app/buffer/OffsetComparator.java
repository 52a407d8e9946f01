/*
 * Orders OffsetEntry objects by ascending offset using Kotlin's compareValues; any other argument
 * type fails the cast.
 */
package app.buffer;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class OffsetComparator<T> implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ComparisonsKt.compareValues(((OffsetEntry) a).offset, ((OffsetEntry) b).offset);
	}
}
