package app.buffer;

import java.io.IOException;

import mm0.e_2;
import mm0.i0_2;
import mm0.n_2;

import text.MessageBuilder;

public final class LimitedSource extends n_2 {
	public final long limit;
	public final boolean enforceLimit;
	public long bytesRead;

	public LimitedSource(i0_2 source, long limit, boolean enforceLimit) {
		super(source);
		this.limit = limit;
		this.enforceLimit = enforceLimit;
	}

	@Override
	public final long read(e_2 sink, long byteCount) throws IOException {
		// Once past the limit, reads request zero bytes and then fall through to the exception
		// below.
		if (this.bytesRead > this.limit) {
			byteCount = 0L;
		} else if (this.enforceLimit) {
			long remaining = this.limit - this.bytesRead;
			// With enforcement, exactly limit bytes are allowed, and the next read reports end of
			// stream.
			if (remaining == 0L) {
				return -1L;
			}

			byteCount = Math.min(byteCount, remaining);
		}

		long bytesRead = super.read(sink, byteCount);
		if (bytesRead != -1L) {
			this.bytesRead += bytesRead;
		}

		// A read returns normally only within the limit. With limit 10, reading 8 then -1 throws
		// "expected 10 bytes but got 8".
		if ((this.bytesRead >= this.limit || bytesRead != -1L) && this.bytesRead <= this.limit) {
			return bytesRead;
		} else {
			if (bytesRead > 0L && this.bytesRead > this.limit) {
				long pos = sink.c - (this.bytesRead - this.limit);
				e_2 write = new e_2();
				write.f0(sink);
				sink.write(write, pos);
				write.a();
			}

			throw new IOException(MessageBuilder.of(this.limit, "expected ", " bytes but got ").append(this.bytesRead).toString());
		}
	}
}
