/*
 * Decodes a document as one flat element sequence. The constructor turns each entry into a key
 * element followed by its value, decodeElementIndex hands out indices over that list, and
 * currentElement returns the element just handed out.
 */
package app.evmetra.decoding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.modules.SerializersModule;

public final class DocumentDecoder extends BaseValueDecoder {
    public final org.mongodb.kbson.a_2 entries;
    public final SerializersModule serializersModule;
    public int position;

    public DocumentDecoder(
            org.mongodb.kbson.g_2 document, SerializersModule serializersModule
    ) {
        super(document, serializersModule);
        this.serializersModule = serializersModule;
        // Flattens the document into alternating key and value elements.
        ArrayList<org.mongodb.kbson.u_2> list = new ArrayList<>();
        // The entry set's iteration order sets the key order, and each key always sits directly
        // before its own value.
        for (Map.Entry<String, org.mongodb.kbson.u_2> entry : document.b.entrySet()) {
            String key = entry.getKey();
            org.mongodb.kbson.u_2 value = entry.getValue();
            CollectionsKt.a(list,
                    (Iterable) CollectionsKt.listOf(new org.mongodb.kbson.u_2[]{new org.mongodb.kbson.q_2(key), value}));
        }
        List<org.mongodb.kbson.u_2> entryList = CollectionsKt.toList(list);
        entries = new org.mongodb.kbson.a_2(entryList);
    }

    @Override
    public SerializersModule getSerializersModule() {
        return serializersModule;
    }

    @Override
    public int decodeElementIndex(SerialDescriptor descriptor) {
        // Example: a document with two entries yields four elements, so indices 0 to 3 are
        // returned, then -1 ends decoding.
        if (position < entries.b.size()) {
            return position++;
        }
        return -1;
    }

    @Override
    public final org.mongodb.kbson.u_2 currentElement() {
        // Valid only after decodeElementIndex has returned an index; before that, position is 0
        // and this would read index -1.
        return entries.b.get(position - 1);
    }
}
