/*
 * Holds the metadata of a cached HTTP response: the request and response timestamps, whether a TLS
 * handshake was present, and the headers. One constructor takes these from a live OkHttp Response,
 * and the other parses them back in the layout write emits, so a record written by write can be
 * read by the source constructor. The body bytes and vary headers are computed lazily by providers
 * given this instance.
 */
package app.network3;

import android.graphics.Bitmap;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

import mm0.b0_2;
import mm0.c0_2;

import okhttp3.Headers;
import okhttp3.Response;

import va.m_2;

public final class CachedResponse {
    /**
     * Both lazies use mode NONE, so their first access must not happen on several threads at once.
     */
    public final Lazy bodyBytes;
    public final Lazy varyHeaders;
    public final long sentRequestMillis;
    public final long receivedResponseMillis;
    public final boolean hasHandshake;
    public final Headers headers;

    public CachedResponse(c0_2 source) {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.bodyBytes = LazyKt.lazy(lazyThreadSafetyMode, new BodyBytesProvider(this));
        this.varyHeaders = LazyKt.lazy(lazyThreadSafetyMode, new VaryHeadersProvider(this));
        // Values are parsed in the order write emits them: sent time, received time, handshake
        // flag, header count. A non-numeric value throws NumberFormatException.
        this.sentRequestMillis = Long.parseLong(source.M(Long.MAX_VALUE));
        this.receivedResponseMillis = Long.parseLong(source.M(Long.MAX_VALUE));
        // Any positive number counts as a handshake, while write stores only 1 or 0.
        this.hasHandshake = Integer.parseInt(source.M(Long.MAX_VALUE)) > 0;
        int headerCount = Integer.parseInt(source.M(Long.MAX_VALUE));
        Headers.Builder builder = new Headers.Builder();
        // headerCount entries follow, one per header. A count of zero yields empty headers.
        for (int i = 0; i < headerCount; i++) {
            String line = source.M(Long.MAX_VALUE);
            Bitmap.Config[] configs = m_2.a;
            // Each header line has the form "name: value".
            int colonIndex = StringsKt.l(line, ':', 0, 6);
            // An entry without a colon means the record is malformed, so parsing stops with
            // IllegalArgumentException.
            if (colonIndex == -1) {
                String message = "Unexpected header: ".concat(line);
                throw new IllegalArgumentException(message.toString());
            }
            // The name is trimmed, but the value keeps everything after the colon, including the
            // space write puts there. For example, "Accept: text/html" gives the name Accept and
            // the value " text/html". The unsafe add also accepts non-ASCII characters.
            builder.addUnsafeNonAscii(StringsKt.trim(line.substring(0, colonIndex)).toString(), line.substring(colonIndex + 1));
        }
        this.headers = builder.build();
    }

    /**
     * Emits the fields in the order the source constructor parses them, each followed by byte 10,
     * a newline: sent time, received time, 1 or 0 for the handshake, the header count, then one
     * "name: value" entry per header.
     */
    public final void write(b0_2 sink) throws IOException {
        sink.i0(this.sentRequestMillis);
        sink.writeByte(10);
        sink.i0(this.receivedResponseMillis);
        sink.writeByte(10);
        sink.i0(this.hasHandshake ? 1L : 0L);
        sink.writeByte(10);
        Headers headers = this.headers;
        sink.i0(headers.size());
        sink.writeByte(10);
        int size = headers.size();
        for (int i2 = 0; i2 < size; i2++) {
            sink.Q(headers.name(i2));
            sink.Q(": ");
            sink.Q(headers.value(i2));
            sink.writeByte(10);
        }
    }

    public CachedResponse(Response response) {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        this.bodyBytes = LazyKt.lazy(lazyThreadSafetyMode, new BodyBytesProvider(this));
        this.varyHeaders = LazyKt.lazy(lazyThreadSafetyMode, new VaryHeadersProvider(this));
        this.sentRequestMillis = response.sentRequestAtMillis();
        this.receivedResponseMillis = response.receivedResponseAtMillis();
        // Only whether a handshake exists is kept, not its contents.
        this.hasHandshake = response.handshake() != null;
        this.headers = response.headers();
    }
}
