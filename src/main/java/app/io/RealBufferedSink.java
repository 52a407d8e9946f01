/*
 * Buffers writes in memory before passing them to a wrapped Sink. Each write method appends to its
 * own Buffer and then calls emitCompleteSegments, which forwards only bytes in full segments and
 * keeps a partly filled tail. emit and flush push everything, and flush also flushes the
 * downstream sink. Once closed is set, the write methods other than writeAll throw
 * IllegalStateException, while the stream view's writes throw IOException. close writes what is
 * left, closes the sink and rethrows the first failure of those two steps.
 */
package app.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import kotlin.jvm.JvmField;

public final class RealBufferedSink implements BufferedSink {
   /**
    * Holds bytes not yet handed to sink; callers that write into it directly through buffer() must
    * call emit or emitCompleteSegments for those bytes to move on.
    */
   @JvmField
   public final Buffer buffer;
   /**
    * Set only by close, and checked at the start of most operations.
    */
   @JvmField
   public boolean closed;
   @JvmField
   public final Sink sink;

   public RealBufferedSink(Sink sink) {
      super();
      this.sink = sink;
      this.buffer = new Buffer();
   }

   @Override
   public Buffer buffer() {
      return this.buffer;
   }

   /**
    * Writes the whole buffered size, including a partly filled last segment, to sink without
    * flushing it; an empty buffer makes no sink call.
    */
   @Override
   public BufferedSink emit() throws IOException {
      if (!this.closed) {
         Buffer buffer = this.buffer;
         long size = buffer.size;
         if (size > 0L) {
            this.sink.write(buffer, size);
         }

         return (BufferedSink)this;
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   /**
    * Forwards only bytes in full segments. For example, if full segments hold 8192 bytes and 10000
    * are buffered, 8192 go to sink and 1808 stay here until more data fills the segment or emit,
    * flush or close runs.
    */
   @Override
   public BufferedSink emitCompleteSegments() throws IOException {
      if (!this.closed) {
         long byteCount = this.buffer.completeSegmentByteCount();
         if (byteCount > 0L) {
            this.sink.write(this.buffer, byteCount);
         }

         return (BufferedSink)this;
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   /**
    * Returns an OutputStream view sharing this sink's buffer. Its close closes this sink, its
    * flush does nothing after close instead of throwing, and its writes throw IOException once
    * closed, as OutputStream callers expect.
    */
   @Override
   public OutputStream outputStream() {
      return (OutputStream)(new OutputStream() {
         @Override
         public void close() {
            RealBufferedSink.this.close();
         }

         @Override
         public void flush() throws IOException {
            if (!RealBufferedSink.this.closed) {
               RealBufferedSink.this.flush();
            }

         }

         @Override
         public String toString() {
            StringBuilder text = new StringBuilder();
            text.append(RealBufferedSink.this);
            text.append(".outputStream()");
            return text.toString();
         }

         @Override
         public void write(int b) throws IOException {
            if (!RealBufferedSink.this.closed) {
               // Only the low 8 bits of the int are kept by the byte cast, so 0x1FF is written as
               // 0xFF.
               RealBufferedSink.this.buffer.writeByte((byte) b);
               RealBufferedSink.this.emitCompleteSegments();
            } else {
               throw new IOException("closed");
            }
         }

         @Override
         public void write(byte[] data, int offset, int byteCount) throws IOException {
            if (!RealBufferedSink.this.closed) {
               RealBufferedSink.this.buffer.write(data, offset, byteCount);
               RealBufferedSink.this.emitCompleteSegments();
            } else {
               throw new IOException("closed");
            }
         }
      });
   }

   /**
    * Later calls do nothing. The sink is closed even if writing the remaining bytes failed, closed
    * is set either way, and the first throwable seen is rethrown unchecked through sneakyThrow; a
    * failure from sink.close is dropped when the write had already failed.
    */
   @Override
   public void close() {
      if (!this.closed) {
         Throwable thrown;
         try {
            Buffer buffer = this.buffer;
            long size = buffer.size;
            if (size > 0L) {
               this.sink.write(buffer, size);
            }
            thrown = null;
         } catch (Throwable e) {
            thrown = e;
         }

         try {
            this.sink.close();
         } catch (Throwable e) {
            if (thrown == null) {
               thrown = e;
            }
         }

         this.closed = true;
         if (thrown != null) {
            throw sneakyThrow(thrown);
         }
      }
   }

   /**
    * Writes every buffered byte, including a partly filled last segment, before flushing sink, so
    * the flush covers all data written so far.
    */
   @Override
   public void flush() throws IOException {
      if (!this.closed) {
         Buffer buffer = this.buffer;
         long size = buffer.size;
         if (size > 0L) {
            this.sink.write(buffer, size);
         }

         this.sink.flush();
         return;
      }

      throw new IllegalStateException("closed".toString());
   }

   @Override
   public boolean isOpen() {
      // XOR with true negates closed.
      return this.closed ^ true;
   }

   @Override
   public Timeout timeout() {
      return this.sink.timeout();
   }

   @Override
   public String toString() {
      StringBuilder text = new StringBuilder();
      text.append("buffer(");
      text.append(this.sink);
      text.append(')');
      return text.toString();
   }

   /**
    * Moves byteCount bytes out of source into this buffer; unlike the other write overloads it
    * returns nothing.
    */
   @Override
   public void write(Buffer source, long byteCount) throws IOException {
      if (!this.closed) {
         this.buffer.write(source, byteCount);
         this.emitCompleteSegments();
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   @Override
   public BufferedSink write(ByteString byteString) throws IOException {
      if (!this.closed) {
         this.buffer.write(byteString);
         this.emitCompleteSegments();
         return (BufferedSink)this;
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   @Override
   public BufferedSink write(byte[] source) throws IOException {
      if (!this.closed) {
         this.buffer.write(source, 0, source.length);
         this.emitCompleteSegments();
         return (BufferedSink)this;
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   @Override
   public BufferedSink write(byte[] source, int offset, int byteCount) throws IOException {
      if (!this.closed) {
         this.buffer.write(source, offset, byteCount);
         this.emitCompleteSegments();
         return (BufferedSink)this;
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   @Override
   public int write(ByteBuffer source) throws IOException {
      if (!this.closed) {
         // Returns how many bytes the buffer took from source.
         int written = this.buffer.write(source);
         this.emitCompleteSegments();
         return written;
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   /**
    * Reads up to 8192 bytes at a time from source into the buffer until read returns -1,
    * forwarding full segments after each read, and returns the total read; an empty source returns
    * 0. A partial last segment stays buffered.
    */
   @Override
   public long writeAll(Source source) throws IOException {
      long total = 0L;

      while(true) {
         long read = source.read(this.buffer, 8192L);
         if (read == -1L) {
            return total;
         }

         total += read;
         this.emitCompleteSegments();
      }
   }

   @Override
   public BufferedSink writeByte(int b) throws IOException {
      if (!this.closed) {
         this.buffer.writeByte(b);
         return this.emitCompleteSegments();
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   /**
    * Appends v as ASCII decimal digits, so 255 becomes the three bytes '2', '5', '5'.
    */
   @Override
   public BufferedSink writeDecimalLong(long v) throws IOException {
      if (!this.closed) {
         this.buffer.writeDecimalLong(v);
         return this.emitCompleteSegments();
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   /**
    * Appends v as hexadecimal digits, so 255 becomes the two characters "ff".
    */
   @Override
   public BufferedSink writeHexadecimalLong(long v) throws IOException {
      if (!this.closed) {
         this.buffer.writeHexadecimalLong(v);
         return this.emitCompleteSegments();
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   /**
    * Appends the int as four bytes, most significant first.
    */
   @Override
   public BufferedSink writeInt(int i) throws IOException {
      if (!this.closed) {
         this.buffer.writeInt(i);
         return this.emitCompleteSegments();
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   /**
    * Appends the low 16 bits of s as two bytes, most significant first.
    */
   @Override
   public BufferedSink writeShort(int s) throws IOException {
      if (!this.closed) {
         this.buffer.writeShort(s);
         return this.emitCompleteSegments();
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   @Override
   public BufferedSink writeUtf8(String string) throws IOException {
      if (!this.closed) {
         this.buffer.writeUtf8(string);
         return this.emitCompleteSegments();
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
