/*
 * Serialises a video sample entry box: a header, a fixed 78-byte body of picture fields, then the
 * child boxes. `getSize` and `getBox` must agree on the 78-byte body and the 8- or 16-byte header.
 */
package media.mp4;

import iso.IsoWriter;
import iso.Utf8Bytes;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class VisualSampleEntry extends SampleEntryBox {
    /**
     * Resolutions are written as 16.16 fixed point, with 72 as the default.
     */
    public double horizontalResolution = 72;
    public double verticalResolution = 72;
    public int width;
    public int height;
    public int frameCount = 1;
    public String compressorName = "";

    public int depth = 24;
    /**
     * The three values are written as 32-bit ints in index order.
     */
    public final long[] preDefined = new long[3];


    public VisualSampleEntry(String type) {
        super(type);
    }

    @Override
    public long getSize() {
        long s = getContainerSize();
        // The body is 6 + 2 + 2 + 2 + 12 + 2 + 2 + 4 + 4 + 4 + 2 + 1 + 31 + 2 + 2 = 78 bytes.
        s += 78;
        // Totals reaching 2^32 need the 64-bit header size form, which takes 16 bytes instead of
        // 8.
        s += s + 8 >= (1L << 32) ? 16 : 8;
        return s;
    }

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // The first 6 bytes stay zero because the buffer is zero-filled and the position starts at
        // 6.
        ByteBuffer byteBuffer = ByteBuffer.allocate(78);
        ((Buffer) byteBuffer).position(6);
        IsoWriter.writeUInt16(dataReferenceIndex, byteBuffer);
        IsoWriter.writeUInt16(0, byteBuffer);
        IsoWriter.writeUInt16(0, byteBuffer);
        byteBuffer.putInt((int) preDefined[0]);
        byteBuffer.putInt((int) preDefined[1]);
        byteBuffer.putInt((int) preDefined[2]);
        IsoWriter.writeUInt16(width, byteBuffer);
        IsoWriter.writeUInt16(height, byteBuffer);
        IsoWriter.writeFixedPoint1616(byteBuffer, horizontalResolution);
        IsoWriter.writeFixedPoint1616(byteBuffer, verticalResolution);
        byteBuffer.putInt((int) 0);
        IsoWriter.writeUInt16(frameCount, byteBuffer);
        // A single length byte precedes the name, so the length is truncated to 8 bits.
        byte nameSize = (byte) Utf8Bytes.length(compressorName);
        byteBuffer.put((byte) (nameSize & 0xff));
        byteBuffer.put(Utf8Bytes.toBytes(compressorName));
        // Zero padding fills the name up to 31 bytes, so the length byte plus name plus padding
        // take 32 bytes. A name longer than 31 bytes would overrun the 78-byte buffer.
        for (int i = Utf8Bytes.length(compressorName); i < 31; i++) {
            byteBuffer.put((byte) 0);
        }
        IsoWriter.writeUInt16(depth, byteBuffer);
        IsoWriter.writeUInt16(65535, byteBuffer);
        // Rewinding writes the whole buffer, and the child boxes follow through a `FileChannel`
        // cast.
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        writeContainer((FileChannel) writableByteChannel);
    }

}
