/*
 * Wraps a byte array as a resource whose reported size is the array length and whose reported
 * class is byte[]. The constructor rejects null through the argument check, and b does nothing.
 */
package app.image.fetch;

import bd.l;

import hc.v_2;

public final class ByteArrayResource implements v_2<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bArr) {
        l.c(bArr, "Argument must not be null");
        this.bytes = bArr;
    }

    @Override
    public void b() {
    }

    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }
}
