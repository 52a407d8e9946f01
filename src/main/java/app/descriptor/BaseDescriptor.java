package app.descriptor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * The layout is one tag byte, then the size field, then contentSize bytes of content.
 */
public abstract class BaseDescriptor {
    public int tag;

    public abstract int contentSize();

    // Number of 7-bit groups needed to encode the content size.
    public final int lengthFieldSize() {
        // For example, 200 bytes of content needs 2 groups (200, then 1, then 0). A content size
        // of 0 needs none.
        int length = contentSize();
        int remaining = length;
        int i = 0;
        while (remaining > 0 || i < 0) {
            remaining >>>= 7;
            i++;
        }
        return i;
    }

    public final int totalSize() {
        int length = contentSize();
        // The extra 1 is the tag byte. For example, 13 content bytes give 1 size byte and 15 bytes
        // in total.
        return length + lengthFieldSize() + 1;
    }

    // Writes the size as 7-bit groups, lowest group last.
    public final void writeLength(int payloadSize, ByteBuffer byteBuffer) {
        // payloadSize should equal contentSize, because the field width comes from
        // lengthFieldSize. Bytes are put by absolute index, from the last one backwards, and the
        // position moves once, past the field. Every byte but the last has its high bit set. For
        // example, 200 writes 129 then 72.
        int start = byteBuffer.position();
        int nLengthBytes = 0;
        int remaining = payloadSize;
        while (remaining > 0 || nLengthBytes < 0) {
            nLengthBytes++;
            if (remaining > 0) {
                byteBuffer.put(start + lengthFieldSize() - nLengthBytes, (byte) (((remaining) & (0x7F)) | (nLengthBytes > 1 ? 0x80 : 0)));
            } else {
                byteBuffer.put(start + lengthFieldSize() - nLengthBytes, (byte) -128);
            }
            remaining >>>= 7;
        }
        ((Buffer) byteBuffer).position(start + lengthFieldSize());
    }
}
