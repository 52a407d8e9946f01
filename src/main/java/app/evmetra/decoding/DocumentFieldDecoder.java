package app.evmetra.decoding;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

import org.mongodb.kbson.BsonInvalidOperationException;

/**
 * Walks the descriptor's element names, not the document's keys. A document field the descriptor
 * does not name is never read.
 */
public final class DocumentFieldDecoder extends BaseValueDecoder {
    public final org.mongodb.kbson.g_2 document;
    public final SerializersModule serializersModule;
    public String currentName;
    public boolean optional;

    /**
     * Index of the next descriptor element to decode.
     * It is incremented each time an element index is handed out.
     */
    public int position;

    /**
     * A decoder implementation for decoding document fields in a serialization process.
     * Reads each field of the document by the element names of the descriptor.
     *
     * @param document The document being decoded, represented by an instance of `org.mongodb.kbson.g_2`.
     * @param serializersModule The module responsible for providing serializers.
     */
    public DocumentFieldDecoder(org.mongodb.kbson.g_2 document, SerializersModule serializersModule) {
        super(document, serializersModule);
        this.document = document;
        this.serializersModule = serializersModule;
    }

    @Override
    public SerializersModule getSerializersModule() {
        return serializersModule;
    }

    /**
     * Records the name and optional flag for the index it returns. currentElement and both error
     * messages depend on them, so this must run first. Three descriptor elements give 0, 1 and 2,
     * then -1, whatever the document holds.
     */
    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        if (position < descriptor.getElementsCount()) {
            int index = position++;
            currentName = descriptor.getElementName(index);
            optional = descriptor.isElementOptional(index);
            return index;
        }
        return -1;
    }

    @Override
    public final org.mongodb.kbson.u_2 currentElement() {
        String name = currentName != null ? currentName : null;
        org.mongodb.kbson.u_2 value = document.get(name);
        // A missing optional field decodes as o_2.INSTANCE. A missing required field fails with
        // its name in the message.
        if (value == null) {
            if (optional) {
                value = org.mongodb.kbson.o_2.INSTANCE;
            } else {
                throw new SerializationException("Could not decode field '" + (currentName != null ? currentName : null) + "': Undefined value on a non-optional field");
            }
        }
        return value;
    }

    /**
     * Rewraps BsonInvalidOperationException as SerializationException naming the current field and
     * keeps the original as the cause. Other exceptions pass through unchanged.
     */
    @Override
    public final <T> T catchBsonErrors(Function0<? extends T> function0) {
        try {
            return function0.invoke();
        } catch (BsonInvalidOperationException e) {
            throw new SerializationException("Could not decode field '" + (currentName != null ? currentName : null) + "': " + e.getMessage(), e);
        }
    }
}
