package app.cache.keys;

import imaging.ImageRequest;

/**
 * Requests that produce equal keys share one cache entry.
 */
public interface CacheKeyFactory<TCacheKeyRequest> {
    String toCacheKey(TCacheKeyRequest request, ImageRequest imageRequest);
}
