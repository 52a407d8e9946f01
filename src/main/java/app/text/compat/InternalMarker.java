/*
 * Empty class marked with Kotlin's PublishedApi annotation; it holds no state.
 */
package app.text.compat;

import kotlin.PublishedApi;

@PublishedApi
public final class InternalMarker {
    public InternalMarker() {
    }
}
