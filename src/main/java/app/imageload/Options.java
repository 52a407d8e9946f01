/*
 * Holds the option values chosen for a load and acts as a cache `Key` by letting each option hash
 * its own value. Lookups fall back to an option's default when no value was set.
 */
package app.imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class Options implements Key {

    /**
     * Entries are matched by option key string, so putting the same key twice keeps a single
     * entry.
     */
    public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);
            Option.CacheKeyUpdater callback = option.updater;
            // The key bytes are encoded once per `Option` and reused on later digests.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }
            // Each entry is hashed in map index order by that option's own updater.
            callback.update(option.keyBytes, value, messageDigest);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {

        // A key that is present wins even when its stored value is null, and a missing key returns
        // `option.value`.
        return (T) (values.containsKey(option) ? values.get(option) : option.value);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            // Equality requires the same keys mapped to equal values.
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values="
                + values
                + '}';
    }
}
