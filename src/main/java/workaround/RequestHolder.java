/*
 * Keeps the registry's RequestQuirk and a RegionSource made from the given string, both set once
 * in the constructor.
 */
package workaround;

public final class RequestHolder {
    public final RegionSource requestBuilder;
    public final quirk.RequestQuirk requestSource;

    public RequestHolder(String str) {
        this.requestSource = quirk.QuirkRegistry.quirks.b(quirk.RequestQuirk.class);
        this.requestBuilder = new RegionSource(str);
    }
}
