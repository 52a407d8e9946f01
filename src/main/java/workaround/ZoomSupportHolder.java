/*
 * Holds the registry's ZoomSupportQuirk, looked up once at construction.
 */
package workaround;

public final class ZoomSupportHolder {
    public final quirk.ZoomSupportQuirk zoomSupport;

    public ZoomSupportHolder() {
        this.zoomSupport = quirk.QuirkRegistry.quirks.b(quirk.ZoomSupportQuirk.class);
    }
}
