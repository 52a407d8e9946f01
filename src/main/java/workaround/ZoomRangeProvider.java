/*
 * Keeps the zoom range from ZoomRangeQuirk when the given quirk set has one; otherwise zoomRange
 * is null, so callers must check for null.
 */
package workaround;

import android.util.Range;

import androidx.camera.core.impl.t1_2;

public final class ZoomRangeProvider {
    public final Range<Integer> zoomRange;

    public ZoomRangeProvider(t1_2 config) {
        quirk.ZoomRangeQuirk zoomQuirk = config.b(quirk.ZoomRangeQuirk.class);
        if (zoomQuirk == null) {
            this.zoomRange = null;
        } else {
            this.zoomRange = zoomQuirk.range;
        }
    }
}
