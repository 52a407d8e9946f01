/*
 * Closes a list of deferrable surfaces when any of three force-close quirks applies. The surface
 * quirk is read from the second config and the error and timeout quirks from the first, all once
 * in the constructor.
 */
package workaround;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.t1_2;

import diagnostics.CameraLogger;

import java.util.ArrayList;
import java.util.Iterator;

import quirk.ForceCloseOnErrorQuirk;
import quirk.ForceCloseSurfaceQuirk;

public final class DeferrableSurfaceCloser {
    public final boolean forceCloseEnabled;
    public final boolean forceCloseOnTimeout;
    public final boolean forceCloseOnError;

    public DeferrableSurfaceCloser(t1_2 config, t1_2 secondary) {
        this.forceCloseEnabled = secondary.a(ForceCloseSurfaceQuirk.class);
        this.forceCloseOnError = config.a(ForceCloseOnErrorQuirk.class);
        this.forceCloseOnTimeout = config.a(quirk.ForceCloseOnTimeoutQuirk.class);
    }

    public final void closeSurfaces(ArrayList deferrableSurfaces) {
        // With none of the three quirks present the call does nothing and the surfaces stay
        // untouched.
        if (this.forceCloseEnabled || this.forceCloseOnError || this.forceCloseOnTimeout) {
            // A null list is skipped entirely; an empty list closes nothing but still logs.
            if (deferrableSurfaces != null) {
                Iterator iterator = deferrableSurfaces.iterator();
                while (iterator.hasNext()) {
                    ((DeferrableSurface) iterator.next()).a();
                }
                // Logs once per call, after every surface in the list has been closed, not once
                // per surface.
                CameraLogger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
            }
        }
    }
}
