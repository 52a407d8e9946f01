package app.coroutines;

import kotlinx.coroutines.CancellableContinuationImpl;

import app.di20.Uploader;

/**
 * Bridges upload result callbacks to a suspended coroutine.
 */
public final class ContinuationCallback extends Uploader.LogProgressListener {
    public final CancellableContinuationImpl continuation;

    public ContinuationCallback(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override // app.di20.Uploader.LogProgressListener
    public final void onError(String str) {
        // Resumes the continuation with the message as its successful result.
        this.continuation.resumeWith(str);
    }

    @Override // app.di20.Uploader.LogProgressListener
    public final void onSuccess() {
        // A null result means success, so callers tell failure apart by a non-null message.
        this.continuation.resumeWith(null);
    }
}
