/*
 * Tracks when a repeating capture request first starts, on devices where RepeatingRequestQuirk
 * applies. With the quirk, startFuture is pending and its completer is stored in pendingCompleter
 * through WaitForRepeatingRequestStartCallback. captureCallback completes it when the first
 * capture starts, or cancels it if the sequence is aborted. Without the quirk startFuture has
 * already succeeded. createReleaseFuture waits for the given sessions to close, then opens a new
 * synchronized session through ReleaseFutureCallback.
 */
package workaround;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.t1_2;

import capture.CaptureSession;
import capture.SessionOpenerHolder;

import com.google.common.util.concurrent.ListenableFuture;

import compat.SessionConfigCompat;

import concurrent.CameraXFutures;
import concurrent.CameraXFutures.AsyncCallback;
import concurrent.CameraXFutures.AsyncTask;

import executors.CameraExecutors;
import executors.DirectExecutor;

import futures.FutureChain;
import futures.FutureUtils;
import futures.ImmediateFuture;
import futures.ListFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RepeatingRequestWaiter {
    public final Object lock;
    public final boolean enabled;

    /**
     * Completer for startFuture, set by the resolver and cleared after completion or cancellation,
     * so each outcome is delivered at most once.
     */
    public AsyncCallback<Void> pendingCompleter;
    public boolean pending;

    public final CameraCaptureSession.CaptureCallback captureCallback;

    public final ListenableFuture<Void> startFuture;

    public RepeatingRequestWaiter(t1_2 config) {
        this.lock = new Object();
        this.captureCallback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
                RepeatingRequestWaiter waiter = RepeatingRequestWaiter.this;
                AsyncCallback completer = waiter.pendingCompleter;
                // An aborted sequence cancels the pending start future
                if (completer != null) {
                    // cancelled is set first; the completer drops its references only when
                    // cancelling the task succeeds, so a future that had already completed keeps
                    // its result.
                    completer.cancelled = true;
                    AsyncTask task = completer.future;
                    if (task != null && task.delegate.cancel(true)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                    // Cleared whether or not the cancel succeeded, so a later capture start cannot
                    // complete the future.
                    waiter.pendingCompleter = null;
                }
            }

            @Override
            public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request,
                                               long timestamp, long frameNumber) {
                RepeatingRequestWaiter waiter = RepeatingRequestWaiter.this;
                AsyncCallback<Void> completer = waiter.pendingCompleter;
                if (completer != null) {
                    // Completes startFuture with null on the first started capture; later captures
                    // find the completer cleared and do nothing.
                    completer.set(null);
                    waiter.pendingCompleter = null;
                }
            }
        };
        // captureCallback is built before this check, so it exists even when the quirk is absent
        // and startFuture is already complete.
        this.enabled = config.a(quirk.RepeatingRequestQuirk.class);
        if (enabled) {
            this.startFuture = CameraXFutures.getFuture(
                    new WaitForRepeatingRequestStartCallback(this));
        } else {
            this.startFuture = ImmediateFuture.Success.NULL_FUTURE;
        }
    }

    public static FutureChain createReleaseFuture(
            CameraDevice device,
            SessionConfigCompat captureSession,
            List surfaces,
            ArrayList sessions,
            SessionOpenerHolder sessionConfig) {

        ArrayList futures = new ArrayList();
        Iterator iterator = sessions.iterator();
        while (iterator.hasNext()) {
            // Gathers one close future per session; an empty list gives an empty combined future.
            futures.add(((CaptureSession) iterator.next()).getCloseFuture());
        }

        // The close futures are combined on the direct executor, so the follow-up step runs on
        // whichever thread finishes the last close.
        ListFuture concatenatedFuture = new ListFuture<>(new ArrayList<>(futures), false, CameraExecutors.directExecutor());
        FutureChain combinedFuture = FutureChain.from(concatenatedFuture);

        ReleaseFutureCallback releaseCallback = new ReleaseFutureCallback(sessionConfig, device, captureSession, surfaces);

        DirectExecutor callbackExecutor = CameraExecutors.directExecutor();
        // ReleaseFutureCallback.apply runs only after the combined future completes, and the
        // returned chain follows the new session's open future. For example, with two sessions
        // both must finish closing before opening begins.
        return FutureUtils.transformAsync(combinedFuture, releaseCallback, callbackExecutor);
    }
}
