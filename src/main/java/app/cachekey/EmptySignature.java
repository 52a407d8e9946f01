/*
 * A Glide cache key that adds nothing to the disk cache digest, with a shared EMPTY instance ready
 * for use.
 */
package app.cachekey;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

// Cache key for an empty signature
public final class EmptySignature implements Key {
    public static final EmptySignature EMPTY = new EmptySignature();

    public EmptySignature() {
    }

    /**
     * Leaves the digest untouched, so this key alters no disk cache key.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
