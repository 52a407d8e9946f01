/*
 * Decodes one event-message payload into a Metadata holding a single EventMessage. The scheme id,
 * value, duration and id are read in that fixed order, and every byte left up to the buffer's
 * limit becomes the message data.
 */
package app.metadata.emsg;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import app.media.decoding.BufferMetadataDecoder;
import app.media.decoding.MetadataBuffer;
import app.media.parsing.ByteReader;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EventMessageDecoder extends BufferMetadataDecoder {
    @Override
    public final Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer) {
        ByteReader reader = new ByteReader(buffer.array(), buffer.limit());
        // A missing string throws NullPointerException instead of producing a message.
        String schemeIdUri = Objects.requireNonNull(reader.readString());
        String value = Objects.requireNonNull(reader.readString());
        long durationMs = reader.readLong();
        long id = reader.readLong();
        byte[] data = reader.data;
        int position = reader.position;
        // The message data copies from the reader's position after the two longs up to its limit;
        // an empty tail gives an empty array.
        return new Metadata(new EventMessage(schemeIdUri, value, durationMs, id, Arrays.copyOfRange(data, position, reader.limit)));
    }
}
