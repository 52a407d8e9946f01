package app.text.compat;

import android.text.style.URLSpan;

import java.util.WeakHashMap;

import richtext.UrlAnnotation;

/**
 * Keys are held weakly, so entries leave once their annotation is unreachable.
 */
public final class SpanCache {
    /**
     * Caches URLSpans generated from UrlAnnotations so the same styling can be reused without having
     * to recreate a URLSpan for each range.
     */
    public final WeakHashMap<UrlAnnotation, URLSpan> urlSpans = new WeakHashMap<>();
}
