/*
 * Response body that passes length and type through from the wrapped body but serves its bytes
 * through a ProgressSource, so every read reports progress to the dispatcher. The source is built
 * on the first source() call and reused afterwards.
 */
package app.image;

import okio.BufferedSource;
import okio.RealBufferedSource;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    /**
     * Read by ProgressSource on every read to report progress.
     */
    public final ImageDownloader.ProgressDispatcher listener;
    public RealBufferedSource bufferedSource;

    public ProgressResponseBody(
            ResponseBody responseBody,
            ImageDownloader.ProgressDispatcher listener
    ) {
        delegate = responseBody;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Reusing one wrapper keeps a single running byte count; a new wrapper per call would
        // start counting from zero again.
        if (bufferedSource == null) {
            final ResponseBody responseBody = this.delegate;
            final BufferedSource source = responseBody.source();
            final ProgressSource progressSource = new ProgressSource(this, source);
            this.bufferedSource = new RealBufferedSource(progressSource);
        }
        return bufferedSource;
    }
}
