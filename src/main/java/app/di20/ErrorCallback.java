/*
 * Wraps an UploadCallback as a Function0 that calls onError and returns Unit, for use with
 * Single.fromCallable.
 */
package app.di20;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorCallback implements Function0 {
    public final Uploader.UploadCallback listener;

    public ErrorCallback(Uploader.UploadCallback uploadCallback) {
        this.listener = uploadCallback;
    }

    @Override
    public final Object invoke() {
        this.listener.onError();
        return Unit.INSTANCE;
    }
}
