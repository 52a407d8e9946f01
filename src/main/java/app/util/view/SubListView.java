/*
 * A read-only window over a CachePolicy list, covering count elements from fromIndex, which
 * translates indexes into the source without copying. A subList call on a window creates a new
 * window directly on the source, offset by this window's start.
 */
package app.util.view;

import java.util.List;

import kotlin.collections.AbstractList;

import app.cache.CachePolicy;

import app.checkout.CheckoutStep;

public final class SubListView<E> extends AbstractList<E> {
    public final CachePolicy source;
    public final int fromIndex;
    public final int count;

    public SubListView(CachePolicy cachePolicy, int fromIndex, int toIndex) {
        this.source = cachePolicy;
        this.fromIndex = fromIndex;
        CheckoutStep.checkRange(fromIndex, toIndex, cachePolicy.size());
        this.count = toIndex - fromIndex;
    }

    @Override
    public final E get(int i) {
        // The index is checked against the window size, not the source size, so reads cannot reach
        // past the window.
        CheckoutStep.checkIndex(i, this.count);
        return (E) this.source.get(this.fromIndex + i);
    }

    @Override
    public final int getSize() {
        return this.count;
    }

    @Override
    public final List subList(int from, int to) {
        CheckoutStep.checkRange(from, to, this.count);
        return new SubListView<>(this.source, this.fromIndex + from, this.fromIndex + to);
    }
}
