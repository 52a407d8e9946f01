/*
 * Chains several transformations so that each one's output feeds the next, and returns the last
 * result. Intermediate resources are recycled once they are superseded, and the caller keeps
 * ownership of the input resource. The disk cache key, equality and hash all derive from the
 * ordered list, so the same transformations in a different order count as a different key.
 */
package app.imageload;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

public final class MultiTransformation<T> implements Transformation<T> {

    /**
     * A fixed-size list view over the varargs array, kept in call order.
     */
    public final List<Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty chain is rejected, so `transform` always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException(
                    "MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        // `previous` holds the latest output; the caller's `resource` is never recycled here.
        Resource<T> previous = resource;

        for (Transformation<T> transformation : transformations) {
            Resource<T> transformed = transformation.transform(context, previous, outWidth, outHeight);
            // An intermediate is recycled only when the next step returned something else. For
            // example, if A returns r1, B returns r1 again and C returns r2, then r1 survives B
            // and is recycled after C.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        // This is the output of the last transformation, which may be the original input if every
        // step returned it unchanged.
        return previous;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Each transformation writes into the same digest in list order, so the combined key
        // depends on order.
        for (Transformation<T> transformation : transformations) {
            transformation.updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation<?>) o;
            // List equality compares the elements pairwise in order.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
