/*
 * Queues replaceCompleter on the control's serial executor, so the new completer replaces and
 * cancels any pending one, then returns a fixed label string.
 */
package camera.control;

import futures.CameraXFutures;

public final class ClearOptionsCallback implements CameraXFutures.Resolver {

    public final Camera2ControlImpl control;

    public ClearOptionsCallback(Camera2ControlImpl control) {
        this.control = control;
    }

    @Override
    public final Object attachCompleter(CameraXFutures.AsyncCallback completer) {
        control.executor.execute(() -> control.replaceCompleter(completer));
        return "clearCaptureRequestOptions";
    }
}
