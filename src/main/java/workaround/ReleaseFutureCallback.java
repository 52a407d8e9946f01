/*
 * Async step that, once earlier futures complete, opens a new synchronized capture session on the
 * stored device with the stored session setup and surfaces. The list passed to apply is ignored:
 * only the fields captured at construction decide what is opened. The returned future is the one
 * SynchronizedSession.open produces.
 */
package workaround;

import android.hardware.camera2.CameraDevice;

import capture.SessionOpenerHolder;
import capture.SynchronizedSession;

import com.google.common.util.concurrent.ListenableFuture;

import compat.SessionConfigCompat;

import futures.FutureFunction;

import java.util.List;

public final class ReleaseFutureCallback implements FutureFunction {
    public final CameraDevice device;
    public final SessionConfigCompat captureSession;
    public final List surfaces;
    public final SessionOpenerHolder sessionConfig;

    public ReleaseFutureCallback(SessionOpenerHolder sessionConfig, CameraDevice device, SessionConfigCompat captureSession, List surfaces) {
        this.sessionConfig = sessionConfig;
        this.device = device;
        this.captureSession = captureSession;
        this.surfaces = surfaces;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        List list = (List) object;
        SessionOpenerHolder openerHolder = this.sessionConfig;
        SessionConfigCompat sessionSetup = this.captureSession;
        List outputSurfaces = this.surfaces;
        // The opener is taken from the holder at call time rather than at construction, so apply
        // uses whichever opener the holder has then.
        return SynchronizedSession.open(openerHolder.opener, this.device,
                sessionSetup, outputSurfaces);
    }
}
