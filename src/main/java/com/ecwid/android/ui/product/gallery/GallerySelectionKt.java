/*
 * Sets the main flag on the image at selectedIndex and clears it on every other image in the list.
 */
package com.ecwid.android.ui.product.gallery;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

import media.ProductImage;

public final class GallerySelectionKt {
    @JvmStatic
    public static final void setSelectedIndex(int selectedIndex, List<ProductImage> images) {
        int index = 0;
        for (Object obj : images) {
            int next = index + 1;
            // An index that has wrapped past Integer.MAX_VALUE throws. A selectedIndex outside the
            // list, such as -1, leaves no image marked main.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ((ProductImage) obj).setMain(index == selectedIndex);
            index = next;
        }
    }
}
