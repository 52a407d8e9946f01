/*
 * Wraps any non-null object as a Glide cache key. The disk digest receives the bytes of the
 * object's toString() in the key's CHARSET, while equals and hashCode defer to the wrapped object.
 */
package app.cachekey;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

// Cache key wrapping an arbitrary object
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here, so equals, hashCode and the digest never need a null check.
        this.object = Preconditions.checkNotNull(object, "Argument must not be null");
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString() text produce the same disk key, even if their
        // equals disagrees.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey that = (ObjectKey) other;
            return object.equals(that.object);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + object + "}";
    }
}
