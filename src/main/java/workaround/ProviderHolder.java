/*
 * Holds the registry's ConfigQuirk, fetched once at construction.
 */
package workaround;

public final class ProviderHolder {
    public final quirk.ConfigQuirk provider;

    public ProviderHolder() {
        this.provider = quirk.QuirkRegistry.quirks.b(quirk.ConfigQuirk.class);
    }
}
