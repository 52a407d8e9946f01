/*
 * Serialises an audio sample entry box: a header, a fixed 28-byte body of audio fields, then the
 * child boxes. `getSize` must match what `getBox` writes, so both use the same 28-byte body plus a
 * header of 8 or 16 bytes.
 */
package media.mp4;

import iso.IsoWriter;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public final class AudioSampleEntry extends SampleEntryBox {
    public int channelCount;
    public int sampleSize;
    public long sampleRate;

    @Override
    public void getBox(WritableByteChannel writableByteChannel) throws IOException {
        // The header comes from the superclass and is written before the body.
        writableByteChannel.write(getHeader());
        // The first 6 bytes stay zero because `allocate` zero-fills and the position skips them.
        ByteBuffer byteBuffer = ByteBuffer.allocate(28);
        ((Buffer) byteBuffer).position(6);
        IsoWriter.writeUInt16(dataReferenceIndex, byteBuffer);
        IsoWriter.writeUInt16(0, byteBuffer);
        IsoWriter.writeUInt16(0, byteBuffer);
        byteBuffer.putInt((int) 0);
        IsoWriter.writeUInt16(channelCount, byteBuffer);
        IsoWriter.writeUInt16(sampleSize, byteBuffer);
        IsoWriter.writeUInt16(0, byteBuffer);
        IsoWriter.writeUInt16(0, byteBuffer);
        // For the "mlpa" type the rate is written as a plain 32-bit integer; other types use 16.16
        // fixed point. For example, 44100 becomes 44100 << 16 = 2890137600, and the cast keeps
        // those bits.
        if (type.equals("mlpa")) {
            byteBuffer.putInt((int) sampleRate);
        } else {
            byteBuffer.putInt((int) (sampleRate << 16));
        }
        // Rewinding sends all 28 bytes, since the limit is still the capacity.
        writableByteChannel.write((ByteBuffer) ((Buffer) byteBuffer).rewind());
        // The cast requires the channel to be a `FileChannel`, or it throws `ClassCastException`.
        writeContainer((FileChannel) writableByteChannel);
    }

    @Override
    public long getSize() {
        // The 28 bytes are 6 + 2 + 2 + 2 + 4 + 2 + 2 + 2 + 2 + 4, matching the writes in `getBox`.
        long size = getContainerSize() + 28;
        // The header needs a 64-bit size once the total reaches 2^32, which gives 16 bytes instead
        // of 8. For example, children of 100 bytes give 128 + 8 = 136.
        size += size + 8 >= (long) 0x100000000L ? 16 : 8;
        return size;
    }

    @Override
    public String toString() {
        // The listed packet and version fields are not stored, so they always print 0.
        return "AudioSampleEntry{" +
                "bytesPerSample=" + (long) 0 +
                ", bytesPerFrame=" + (long) 0 +
                ", bytesPerPacket=" + (long) 0 +
                ", samplesPerPacket=" + (long) 0 +
                ", packetSize=" + 0 +
                ", compressionId=" + 0 +
                ", soundVersion=" + 0 +
                ", sampleRate=" + sampleRate +
                ", sampleSize=" + sampleSize +
                ", channelCount=" + channelCount +
                ", boxes=" + boxes +
                '}';
    }

    public AudioSampleEntry(String type) {
        super(type);
    }
}
