package font.loading

/**
 * Value type used as a cache key: all five fields take part in equals and hashCode.
 */
class TypefaceRequest(
    /**
     * The [FontFamilyRequest] that needs to be loaded. This may be null, in which case the
     * default typeface is loaded.
     */
    val fontFamily: FontFamilyRequest?,
    /**
     * The [FontWeight] of the font that needs to be loaded.
     */
    val fontWeight: FontWeight,
    /**
     * The [FontStyle] of the font that needs to be loaded.
     */
    val fontStyle: FontStyle,
    /**
     * The [FontSynthesis] of the font that needs to be loaded.
     */
    val fontSynthesis: FontSynthesis,
    /**
     * Arbitrary object used as part of the cache key.
     */
    val resourceLoaderCacheKey: Any?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        // fontFamily may be null on both sides; two nulls compare equal.
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (fontStyle != other.fontStyle) return false
        if (fontSynthesis != other.fontSynthesis) return false
        // The cache key is compared with its own equals, so distinct but equal keys share a cache
        // entry.
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable receiver: a null family hashes to 0, as does a null cache key below.
        var result = fontFamily.hashCode()
        // Standard 31-multiplier combine. For example, 0 * 31 + 400 gives 400 for a null family
        // with Normal weight.
        result = result * 31 + fontWeight.hashCode()
        result = result * 31 + fontStyle.hashCode()
        result = result * 31 + fontSynthesis.hashCode()
        result = result * 31 + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TypefaceRequest(fontFamily=$fontFamily, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=$fontStyle, " +
                "fontSynthesis=$fontSynthesis, " +
                "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
                ")"
    }
}
