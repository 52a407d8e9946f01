/*
 * Represents a named, typed setting with a default value and a hook that writes the setting into a
 * disk-cache digest. Identity rests only on the string key, so `Options` maps it by key. The UTF-8
 * key bytes are computed lazily by `Options` and cached in `keyBytes`.
 */
package app.imageload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import text.StringBuilderHelper;

import java.security.MessageDigest;

public final class Option<T> {

    public final T value;
    public final CacheKeyUpdater<T> updater;
    public final String key;
    /**
     * This is filled on first use by `Options.updateDiskCacheKey`; volatile makes the cached bytes
     * visible across threads.
     */
    public volatile byte[] keyBytes;

    /**
     * Options built with this updater add nothing to the disk cache key.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                    // do nothing
                }
            };

    @NonNull
    public static Option of(@NonNull Object value, @NonNull String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(String key, T value, CacheKeyUpdater<T> updater) {
        // A null or empty key is rejected because equality and hashing depend entirely on the key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Two options with the same key but different defaults or updaters count as equal.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        return StringBuilderHelper.appendAndBuild(key, "'}", builder);
    }

    /**
     * Receives the cached key bytes, the current value and the digest, and chooses what to hash.
     */
    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
