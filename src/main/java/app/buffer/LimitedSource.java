/*
 * Counts bytes read through the wrapped Source and throws an IOException when the stream ends
 * before limit bytes or goes past limit; enforceLimit clamps each request to what remains and
 * reports end of stream at exactly limit.
 */
package app.buffer;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import text.MessageBuilder;

public final class LimitedSource extends ForwardingSource {
	public final long limit;
	public final boolean enforceLimit;
	public long bytesRead;

	public LimitedSource(Source source, long limit, boolean enforceLimit) {
		super(source);
		this.limit = limit;
		this.enforceLimit = enforceLimit;
	}

	@Override
	public final long read(Buffer sink, long byteCount) throws IOException {
		if (this.bytesRead > this.limit) {
			byteCount = 0L;
		} else if (this.enforceLimit) {
			long remaining = this.limit - this.bytesRead;
			if (remaining == 0L) {
				return -1L;
			}

			byteCount = Math.min(byteCount, remaining);
		}

		long bytesRead = super.read(sink, byteCount);
		if (bytesRead != -1L) {
			this.bytesRead += bytesRead;
		}

		// Returns normally only while within limit and either data arrived or EOF came exactly at
		// limit. Example: limit 10 with 12 bytes read unclamped cuts the last 2 bytes from sink,
		// then throws.
		if ((this.bytesRead >= this.limit || bytesRead != -1L) && this.bytesRead <= this.limit) {
			return bytesRead;
		} else {
			if (bytesRead > 0L && this.bytesRead > this.limit) {
				long pos = sink.size() - (this.bytesRead - this.limit);
				Buffer write = new Buffer();
				write.writeAll(sink);
				sink.write(write, pos);
				write.clear();
			}

			throw new IOException(MessageBuilder.of(this.limit, "expected ", " bytes but got ").append(this.bytesRead).toString());
		}
	}
}
