package app.coroutines;

import kotlinx.coroutines.CancellableContinuation;

import app.di20.Uploader;

/**
 * Bridges upload result callbacks to a suspended coroutine.
 */
public final class ContinuationCallback extends Uploader.LogProgressListener {
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override // app.di20.Uploader.LogProgressListener
    public final void onSuccess(String str) {
        // Resumes the continuation with the uploaded file's name as its result.
        this.continuation.resumeWith(str);
    }

    @Override // app.di20.Uploader.LogProgressListener
    public final void onError() {
        // A null result means failure, so callers tell success apart by a non-null name.
        this.continuation.resumeWith(null);
    }
}
