/*
 * Holds the registry's ConfigQuirk, looked up once at construction.
 */
package workaround;

public final class ConfigSupport {
    public final quirk.ConfigQuirk configSource;

    public ConfigSupport() {
        this.configSource = quirk.QuirkRegistry.quirks.b(quirk.ConfigQuirk.class);
    }
}
