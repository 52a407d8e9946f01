/*
 * Holds a successful load: the drawable, its request, the data source, the cache keys and the
 * sampling and placeholder flags, with equality and hashing over all seven fields.
 */
package app.image.request

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache
import data.CacheStrategy

public class SuccessResult(
    override val drawable: Drawable,
    override val request: ColorIds,
    public val dataSource: CacheStrategy,
    public val memoryCacheKey: MemoryCache.Key?,
    public val diskCacheKey: String?,
    public val isSampled: Boolean,
    public val isPlaceholderCached: Boolean,
) : Result2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource === other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and a null cache key contributes 0.
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
