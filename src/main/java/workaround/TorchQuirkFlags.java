/*
 * Records once, at construction, whether the given quirk set reports TorchQuirk.
 */
package workaround;

import androidx.camera.core.impl.t1_2;

import quirk.TorchQuirk;

public final class TorchQuirkFlags {
    public final boolean torchSupported;

    public TorchQuirkFlags(t1_2 config) {
        this.torchSupported = config.a(TorchQuirk.class);
    }
}
