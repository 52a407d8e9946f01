/*
 * Reports whether, with AeModeQuirk registered and flash expected, any capture request uses the
 * auto-exposure modes CONTROL_AE_MODE_ON_AUTO_FLASH (2) or ON_ALWAYS_FLASH (3).
 */
package workaround;

import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.Iterator;

import quirk.AeModeQuirk;

public final class AeModeChecker {
    public final boolean aeModeEnabled;

    public AeModeChecker() {
        AeModeQuirk aeQuirk = quirk.QuirkRegistry.quirks.b(AeModeQuirk.class);
        this.aeModeEnabled = aeQuirk != null;
    }

    public final boolean hasAutoFlashRequest(ArrayList captureRequests, boolean probablyFlashOn) {
        // If either flag is false the method returns false without reading the list.
        if (!aeModeEnabled || !probablyFlashOn) return false;

        Iterator iterator = captureRequests.iterator();
        while (iterator.hasNext()) {
            CaptureRequest captureRequest = (CaptureRequest)iterator.next();
            int aeMode = (Integer)captureRequest.get(CaptureRequest.CONTROL_AE_MODE);
            // Returns on the first match; for example, modes [1, 3] return true at the second
            // request.
            if (aeMode == 2 || aeMode == 3) {
                return true;
            }
        }

        return false;
    }
}
