/*
 * Captures two flags at construction: whether the given config reports CaptureFlagQuirk, and
 * whether the global registry holds a SecondaryCaptureQuirk.
 */
package workaround;

import androidx.camera.core.impl.t1_2;

public final class CaptureCapabilities {
    public final boolean supportsSecondaryFlag;
    public final boolean supportsFlag;

    public CaptureCapabilities(t1_2 config) {
        this.supportsFlag = config.a(quirk.CaptureFlagQuirk.class);
        this.supportsSecondaryFlag = quirk.QuirkRegistry.quirks.b(
                quirk.SecondaryCaptureQuirk.class) != null;
    }
}
