package app.evmetra.decoding;

import kotlinx.serialization.ExperimentalSerializationApi;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Decodes each byte as its own element. A three-byte value yields indices 0, 1 and 2, then -1,
 * which kotlinx.serialization reads as done.
 */
@ExperimentalSerializationApi
public final class BinaryDecoder extends AbstractDecoder {
    public final org.mongodb.kbson.b_2 binary;
    public final SerializersModule serializersModule;

    /**
     * Index of the next byte to decode from the binary array.
     * It is incremented each time an element index is handed out, so the
     * byte being decoded sits at {@code position - 1}.
     */
    public int position;

    /**
     * A decoder implementation for deserializing a binary object.
     * The BinaryDecoder processes data from an instance of `org.mongodb.kbson.b_2`
     * and decodes it using the provided `SerializersModule`.
     *
     * @param binary The binary object to decode.
     * @param serializersModule The module used to configure the decoder.
     */
    public BinaryDecoder(org.mongodb.kbson.b_2 binary, SerializersModule serializersModule) {
        this.binary = binary;
        this.serializersModule = serializersModule;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return serializersModule;
    }

    /**
     * Only valid after decodeElementIndex has handed out an index. Called before that, position -
     * 1 is -1 and the array read throws.
     */
    @Override
    public byte decodeByte() {
        return binary.c[position - 1];
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        if (position < binary.c.length) {
            return position++;
        }
        return -1;
    }
}
