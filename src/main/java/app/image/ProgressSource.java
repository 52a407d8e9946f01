/*
 * Forwarding source that keeps a running count of bytes read and reports the fraction of the
 * content length after every read.
 */
package app.image;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody responseBody;
    public long bytesRead = 0;

    public ProgressSource(ProgressResponseBody responseBody, BufferedSource bufferedSource) {
        super(bufferedSource);
        this.responseBody = responseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        final long bytesReaded = super.read(sink, byteCount);
        // At end of stream read returns -1, which adds nothing, so the total stays at the bytes
        // actually read.
        bytesRead += bytesReaded != -1 ? bytesReaded : 0;
        // Example: 512 of 2048 bytes gives 0.25. If the length is unknown (-1), the fraction is
        // negative.
        responseBody.listener.onProgress((float) bytesRead / responseBody.delegate.contentLength());
        return bytesReaded;
    }
}
