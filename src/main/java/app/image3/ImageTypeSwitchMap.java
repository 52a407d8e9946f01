/*
 * Builds, once at class initialization, an int array indexed by GalleryImageType ordinal that
 * gives COVER_IMAGE 1 and PRODUCT_IMAGE 2, leaving other entries 0.
 */
package app.image3;

import app.gallery.GalleryImageType;

// Maps ImageType ordinals to switch case indices.
public final class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$app$images$ImageType;

    static {
        final int[] mapping = new int[GalleryImageType.values().length];
        // A NoSuchFieldError for an absent constant is swallowed, so that entry simply stays 0.
        try {
            mapping[GalleryImageType.COVER_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[GalleryImageType.PRODUCT_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$images$ImageType = mapping;
    }
}
