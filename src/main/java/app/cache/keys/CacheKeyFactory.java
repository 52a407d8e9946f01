/*
 * Contract for turning a request plus image-loading options into a string cache key.
 */
package app.cache.keys;

import coil.request.Options;

public interface CacheKeyFactory<TCacheKeyRequest> {
    String toCacheKey(TCacheKeyRequest request, Options imageRequest);
}
