package app.io;

import java.io.IOException;

/**
 * Reads ahead from upstream's buffer without consuming it. The peek stays valid only while
 * upstream's head segment and its read position match the snapshot taken here.
 */
public final class PeekSource implements Source {
   public final Buffer buffer;
   public boolean closed;
   public Segment expectedSegment;
   public int expectedPos;
   public long pos;
   public final BufferedSource upstream;

   public PeekSource(BufferedSource upstream) {
      super();
      this.upstream = upstream;
      Buffer upstreamBuffer = upstream.buffer();
      this.buffer = upstreamBuffer;
      Segment head = upstreamBuffer.head;
      this.expectedSegment = head;
      int headPos;
      if (head != null) {
         headPos = head.pos;
      } else {
         headPos = -1;
      }

      // -1 marks an upstream buffer that was empty when peeking began.
      this.expectedPos = headPos;
   }

   @Override
   public void close() {
      this.closed = true;
   }

   @Override
   public long read(Buffer sink, long byteCount) throws IOException {
      if (byteCount < 0L) {
         StringBuilder message = new StringBuilder("byteCount < 0: ");
         message.append(byteCount);
         throw new IllegalArgumentException(message.toString());
      } else if (!this.closed) {
         Segment segment = this.expectedSegment;
         // A null snapshot means upstream was empty at the start. Otherwise the same head with an
         // unchanged read position shows that nothing was consumed from upstream.
         if (segment == null || segment == this.buffer.head && this.expectedPos == this.buffer.head.pos) {
            if (byteCount == 0L) {
               return 0L;
            }
            // Requests pos + 1 bytes so at least one unpeeked byte is buffered. If that cannot be
            // met, the source reports end of stream.
            if (!this.upstream.request(this.pos + 1L)) {
               return -1L;
            }
            // Takes the first snapshot once upstream finally has data, so later reads can validate
            // against it.
            if (this.expectedSegment == null && this.buffer.head != null) {
               segment = this.buffer.head;
               this.expectedSegment = segment;
               this.expectedPos = segment.pos;
            }

            // Copies only what is buffered past pos. Example: size 100, pos 90, byteCount 50
            // copies 10.
            byteCount = Math.min(byteCount, this.buffer.size - this.pos);
            this.buffer.copyTo(this.pos, sink, byteCount);
            this.pos += byteCount;
            return byteCount;
         } else {
            throw new IllegalStateException("Peek source is invalid because upstream source was used");
         }
      } else {
         throw new IllegalStateException("closed");
      }
   }

   @Override
   public Timeout timeout() {
      return this.upstream.timeout();
   }
}
