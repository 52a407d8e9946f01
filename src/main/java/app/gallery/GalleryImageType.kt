/*
 * Two gallery image kinds: cover image and product image.
 */
package app.gallery

internal enum class GalleryImageType {
    COVER_IMAGE,
    PRODUCT_IMAGE,
}
