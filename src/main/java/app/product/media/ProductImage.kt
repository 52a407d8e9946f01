package app.product.media

/** A product's gallery image, under the name that the gallery state and the image tasks import. */
typealias ProductImage = media.ProductImage
