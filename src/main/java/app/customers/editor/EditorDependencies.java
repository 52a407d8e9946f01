/*
 * Immutable pair of an AnalyticsTracker and a ProductSource, set once by the constructor and
 * exposed as public fields.
 */
package app.customers.editor;

import app.api.AnalyticsTracker;
import app.cache.ProductSource;

public final class EditorDependencies {
    public final AnalyticsTracker router;
    public final ProductSource analytics;
    public EditorDependencies(final AnalyticsTracker router, final ProductSource analytics) {
        this.router = router;
        this.analytics = analytics;
    }
}
