package app.imageload;

import android.content.Context;

import resource.SiteCardType;

public interface Transformation<T> extends Key {
    /**
     * Extends Key, so every transformation contributes to the disk cache key.
     */
    SiteCardType<T> transform(Context c, SiteCardType<T> resource, int i, int i2);
}
