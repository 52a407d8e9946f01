/*
 * Records whether ConfigFlagQuirk is present; active starts false and is the only mutable field.
 */
package workaround;

import androidx.camera.core.impl.t1_2;

public final class ConfigFlags {
    public final boolean enabled;
    public boolean active;

    public ConfigFlags(t1_2 config) {
        this.active = false;
        this.enabled = config.b(quirk.ConfigFlagQuirk.class) != null;
    }
}
