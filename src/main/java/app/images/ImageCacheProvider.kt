package app.images

/** The image cache under the name these files use. */
typealias ImageCacheProvider = images.ImageCacheProvider
