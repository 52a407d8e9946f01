/*
 * Holds four collaborators in final fields, set once by the constructor. repo holds the
 * AnalyticsTracker, fetcher the LongValueFactory, sorter the StringPairFactory and store the
 * ScopeBoundFactory.
 */
package reviews;

import app.api.AnalyticsTracker;
import app.di5.LongValueFactory;
import app.di5.ScopeBoundFactory;
import app.di5.StringPairFactory;

public final class ReviewsDependencies {
    public final AnalyticsTracker repo;
    public final LongValueFactory fetcher;
    public final StringPairFactory sorter;
    public final ScopeBoundFactory store;

    public ReviewsDependencies(AnalyticsTracker analyticsTracker, LongValueFactory longValueFactory, StringPairFactory stringPairFactory, ScopeBoundFactory scopeBoundFactory) {
        this.repo = analyticsTracker;
        this.fetcher = longValueFactory;
        this.sorter = stringPairFactory;
        this.store = scopeBoundFactory;
    }
}
