/*
 * Builds the shared registry once at class load, registering ReportsTypeAdapter for ChartRange and
 * setting enabled before build is called.
 */
package app.reports.res;

import model.ChartRange;

import encoding.BiometricViewModel;
import encoding.DrawableIds;

public final class AdapterRegistry {
    public static final BiometricViewModel registry;

    static {
        DrawableIds drawableIds = new DrawableIds();
        drawableIds.register(ChartRange.class, new ReportsTypeAdapter());
        drawableIds.enabled = true;
        registry = drawableIds.build();
    }
}
