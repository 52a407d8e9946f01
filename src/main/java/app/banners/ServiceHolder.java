/*
 * Holds the Analytics instance given at construction in a public final field.
 */
package app.banners;

import app.analytics.Analytics;

public final class ServiceHolder {

    public final Analytics tracker;

    public ServiceHolder(@org.jetbrains.annotations.NotNull()
    Analytics service) {
        this.tracker = service;
    }
}
