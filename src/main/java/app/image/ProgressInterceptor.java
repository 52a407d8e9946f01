/*
 * OkHttp interceptor that wraps each response body in a ProgressResponseBody, with a dispatcher
 * keyed by the request URL, so reading the body reports progress to that URL's listener.
 */
package app.image;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    public final ImageDownloader downloader;

    public ProgressInterceptor(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();
        // Progress is tracked on the real response's body, so the request must proceed before the
        // body can be wrapped.
        final Response originalResponse = chain.proceed(request);

        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), downloader.new ProgressDispatcher(request.url().toString())))
                .build();
    }
}
