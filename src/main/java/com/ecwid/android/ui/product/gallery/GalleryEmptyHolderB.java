/*
 * Declares an empty final class that has no fields or methods.
 */
package com.ecwid.android.ui.product.gallery;

@SuppressWarnings("unused")
public final class GalleryEmptyHolderB {
}
