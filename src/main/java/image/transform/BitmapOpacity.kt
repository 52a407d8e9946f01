/*
 * Declares three internal opacity values; the enum carries no behaviour itself.
 */
package image.transform

internal enum class BitmapOpacity { UNCHANGED, TRANSLUCENT, OPAQUE }
