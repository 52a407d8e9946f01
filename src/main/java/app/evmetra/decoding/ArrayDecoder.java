package app.evmetra.decoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Hands out one index per entry of array.b, in list order. An empty list returns -1 on the first
 * call.
 */
public final class ArrayDecoder extends BaseValueDecoder {
    public final org.mongodb.kbson.a_2 array;
    public final SerializersModule serializersModule;

    /**
     * Index of the next array element to decode.
     * It is incremented each time an element index is handed out, so the
     * element being decoded sits at {@code position - 1}.
     */
    public int position;

    /**
     * A decoder implementation for processing and deserializing array data.
     * The ArrayDecoder takes an instance of `org.mongodb.kbson.a_2` and decodes
     * its contents using the provided `SerializersModule`.
     * It tracks the current position in the array during the decoding process.
     *
     * @param array The array to decode, represented by an instance of `org.mongodb.kbson.a_2`.
     * @param serializersModule The module used to configure the decoder.
     */
    public ArrayDecoder(org.mongodb.kbson.a_2 array, SerializersModule serializersModule) {
        super(array, serializersModule);
        this.array = array;
        this.serializersModule = serializersModule;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return serializersModule;
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        if (position < array.b.size()) {
            return position++;
        }
        return -1;
    }

    /**
     * Must follow decodeElementIndex. Before the first index is handed out, this would ask for
     * entry -1.
     */
    @Override
    public final org.mongodb.kbson.u_2 currentElement() {
        return array.b.get(position - 1);
    }
}
