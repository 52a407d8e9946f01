/*
 * Passes the completer to the control's serial executor, where replaceCompleter makes it pending
 * and cancels any earlier one, then returns a fixed label string.
 */
package camera.control;

import futures.CameraXFutures;

public final class AddOptionsCallback implements CameraXFutures.Resolver {

    public final Camera2ControlImpl control;

    public AddOptionsCallback(Camera2ControlImpl control) {
        this.control = control;
    }

    @Override
    public final Object attachCompleter(CameraXFutures.AsyncCallback completer) {
        control.executor.execute(() -> control.replaceCompleter(completer));
        return "addCaptureRequestOptions";
    }
}
