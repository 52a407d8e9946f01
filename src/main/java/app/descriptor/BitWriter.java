/*
 * Packs values of any bit width into a ByteBuffer, counting bitPosition from the position the
 * buffer had when the writer was built. Each write adds the shifted bits into the existing byte
 * instead of masking it, so the bits being filled must be zero beforehand. After every write, the
 * buffer's position sits just past the last byte touched.
 */
package app.descriptor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BitWriter {
    public final ByteBuffer buffer;
    public final int startPosition;
    public int bitPosition = 0;

    public BitWriter(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        this.startPosition = byteBuffer.position();
    }

    // Writes the lowest bitCount bits of value, most significant first, splitting across byte boundaries.
    public final void writeBits(int value, int bitCount) {
        int bitPos = this.bitPosition;
        int freeBits = 8 - (bitPos % 8);
        int start = this.startPosition;
        ByteBuffer owner = this.buffer;
        if (bitCount <= freeBits) {
            int current = owner.get(start + (bitPos / 8));
            int unsignedCurrent = current < 0 ? current + 256 : current;
            int buffer = value << (freeBits - bitCount);
            buffer += unsignedCurrent;
            // Bytes are signed, so the value read is lifted to 0..255 and mapped back into
            // -128..127 before it is stored.
            owner.put(start + (this.bitPosition / 8), (byte) (buffer > 127 ? buffer - 256 : buffer));
            this.bitPosition += bitCount;
        } else {
            int remaining = bitCount - freeBits;
            // A value that crosses a byte boundary is split into its high part and its low part.
            // For example, with bitPosition 6, writing 5 in 3 bits puts 2 into the last two bits
            // of byte 0, then 1 into the top bit of byte 1.
            writeBits(value >> remaining, freeBits);
            writeBits(value & ((1 << remaining) - 1), remaining);
        }
        ((Buffer) owner).position(this.startPosition + (this.bitPosition / 8) + ((this.bitPosition % 8 > 0) ? 1 : 0));
    }
}
