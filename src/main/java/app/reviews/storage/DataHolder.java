/*
 * Holds the analytics instance given at construction.
 */
package app.reviews.storage;

import app.analytics.Analytics2;

public final class DataHolder
{
    public final Analytics2 analytics;

    public DataHolder(Analytics2 dataStore)
    {
        this.analytics = dataStore;
    }
}
