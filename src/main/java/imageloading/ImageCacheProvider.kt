/*
 * Makes images.ImageCacheProvider available in this package under its own name.
 */
package imageloading

typealias ImageCacheProvider = images.ImageCacheProvider
