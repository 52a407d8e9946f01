/*
 * Lets a ByteBuffer be read again from its start: a moves the position back to zero and returns
 * the same buffer, so each caller reads from the first byte. The nested factory makes one rewinder
 * per buffer object, reports ByteBuffer as its data class, and b does nothing.
 */
package app.image.fetch;

import com.bumptech.glide.load.data.e_2;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements e_2 {
    public final ByteBuffer buffer;

    public static final class ByteBufferRewinderFactory implements e_2.a_2 {
        @Override
        public e_2 b(Object obj) {
            return new ByteBufferRewinder((ByteBuffer) obj);
        }

        @Override
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public Object a() throws IOException {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    @Override
    public void b() {
    }
}
