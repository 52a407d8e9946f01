/*
 * Provides two flash helpers. One checks whether any request asks for torch flash while
 * FlashModeQuirk is registered; the other rebuilds a capture config with flash forced off.
 */
package workaround;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import options.CaptureRequestOptions;

import quirk.FlashModeQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class FlashQuirk {
    public final boolean flashSupported;

    public FlashQuirk() {
        FlashModeQuirk flashQuirk = quirk.QuirkRegistry.quirks.b(FlashModeQuirk.class);
        this.flashSupported = (flashQuirk != null);
    }

    public static k0_2 withFlashOff(k0_2 config) {
        k0_2.a_2 builder = new k0_2.a_2();
        // Copies the source's c value, every surface, and its options b into a fresh builder,
        // leaving the source config unchanged.
        builder.c = config.c;
        Iterator iterator = Collections.unmodifiableList(config.a).iterator();
        while (iterator.hasNext()) {
            DeferrableSurface surface = (DeferrableSurface) iterator.next();
            builder.a.add(surface);
        }
        // The source options go in before the FLASH_MODE option, so the flash setting is applied
        // last.
        builder.c(config.b);
        MutableOptionsBundle prm = MutableOptionsBundle.create();
        CaptureRequest.Key<Integer> flashModeKey = CaptureRequest.FLASH_MODE;
        // FLASH_MODE 0 is CaptureRequest.FLASH_MODE_OFF.
        prm.insertOption(CaptureRequestOptions.keyOption(flashModeKey), Integer.valueOf(0));
        builder.c(new CaptureRequestOptions(OptionsBundle.from(prm)));
        return builder.d();
    }

    public final boolean hasFlashOnRequest(ArrayList camReqs, boolean hasTemplatePreview) {
        // Returns false without scanning when the quirk is absent or hasTemplatePreview is false.
        if (!this.flashSupported || !hasTemplatePreview) {
            return false;
        } else {
            Iterator iterator = camReqs.iterator();
            while (iterator.hasNext()) {
                CaptureRequest camReq = (CaptureRequest) iterator.next();
                Integer flashMode = (Integer) camReq.get(CaptureRequest.FLASH_MODE);
                // 2 is FLASH_MODE_TORCH, and a request without the key yields null and is skipped.
                // For example, modes [null, 1, 2] return true at the third request.
                if (flashMode != null && flashMode.intValue() == 2) {
                    return true;
                }
            }
            return false;
        }
    }
}
