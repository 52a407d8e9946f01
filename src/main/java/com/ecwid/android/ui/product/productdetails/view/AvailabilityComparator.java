/*
 * Sorts ProductAttribute items so pinned or featured ones come before the rest, since the key is
 * true only when neither flag is set and Boolean false sorts before true.
 */
package com.ecwid.android.ui.product.productdetails.view;

import java.util.Comparator;

import com.ecwid.android.data.products.objects.ProductAttribute;

import kotlin.comparisons.ComparisonsKt;

public final class AvailabilityComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // The cast runs on every compare, so a list holding anything other than ProductAttribute
        // throws ClassCastException during sorting.
        Boolean bool = !((ProductAttribute) t).isPinned() && !((ProductAttribute) t).isFeatured();
        return ComparisonsKt.compareValues(bool, !((ProductAttribute) t2).isPinned() && !((ProductAttribute) t2).isFeatured());
    }
}
