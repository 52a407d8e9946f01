/*
 * Keeps the CameraStateQuirk that the given quirk set returns at construction.
 */
package workaround;

import androidx.camera.core.impl.t1_2;

public final class CameraStateHolder {
    public final quirk.CameraStateQuirk stateSource;

    public CameraStateHolder(t1_2 config) {
        this.stateSource = config.b(quirk.CameraStateQuirk.class);
    }
}
