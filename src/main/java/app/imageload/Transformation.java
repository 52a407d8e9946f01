/*
 * Defines a transformation that maps a resource to another at a requested width and height, and
 * that, being a `Key`, contributes to the disk cache key.
 */
package app.imageload;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context c, Resource<T> resource, int i, int i2);
}
