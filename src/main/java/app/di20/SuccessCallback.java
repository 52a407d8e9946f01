/*
 * Wraps an UploadCallback and a URL as a Function0 that passes the URL to onSuccess and returns
 * Unit, for use with Single.fromCallable.
 */
package app.di20;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuccessCallback implements Function0 {
    public final Uploader.UploadCallback listener;
    public final String url;

    public SuccessCallback(Uploader.UploadCallback uploadCallback, String str) {
        this.listener = uploadCallback;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        this.listener.onSuccess(this.url);
        return Unit.INSTANCE;
    }
}
