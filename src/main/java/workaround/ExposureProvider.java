/*
 * Holds the registry's ExposureQuirk, looked up once at construction.
 */
package workaround;

import quirk.ExposureQuirk;

public final class ExposureProvider {
    public final ExposureQuirk exposureSupport;

    public ExposureProvider() {
        this.exposureSupport = quirk.QuirkRegistry.quirks.b(ExposureQuirk.class);
    }
}
