package decoder;

import androidx.media3.decoder.DecoderException;
import androidx.media3.decoder.DecoderInputBuffer;

import app.accounts.list.Preconditions;

import drm.EmailUsedEffect;

import java.util.ArrayDeque;

/**
 * A {@link Decoder} whose input and output buffers are generated from pools. Implementations
 * decode the input buffers on a single internal decoding thread.
 *
 * @param <I> The type of input buffer.
 * @param <O> The type of output buffer.
 * @param <E> The type of exception thrown by the decode method.
 */
public abstract class SimpleDecoder<I extends DecoderInputBuffer, O extends  OutputBuffer, E extends DecoderException>
    implements Decoder<I, O, E> {

  /**
   * Guards all pool, queue and state fields. It is also the monitor the decoding thread waits on.
   */
  public final Object lock;
  public final ArrayDeque<I> queuedInputBuffers;
  public final ArrayDeque<O> queuedOutputBuffers;
  /**
   * Used as a stack with availableInputBufferCount as its top. Buffers are taken from and returned
   * to the end.
   */
  public final I[] availableInputBuffers;
  public final O[] availableOutputBuffers;
  public final Thread decodingThread;

  public int availableInputBufferCount;
  public int availableOutputBufferCount;
  /**
   * The single input buffer handed out by dequeueInputBuffer and not yet queued back. It is null
   * when none is out.
   */
  public I  inputBuffer;

  public boolean flushed;
  public boolean released;


  /**
   * First decode failure. Once set, every dequeue and queue call rethrows it and the decoding
   * thread has ended.
   */
  public E exception;

  /**
   * @param inputBuffers An array of nulls that will be used to store references to input buffers.
   * @param outputBuffers An array of nulls that will be used to store references to output buffers.
   */
  public SimpleDecoder(I[] inputBuffers, O[] outputBuffers) {
    lock = new Object();
    queuedInputBuffers = new ArrayDeque<>();
    queuedOutputBuffers = new ArrayDeque<>();
    this.availableInputBuffers = inputBuffers;
    availableInputBufferCount = inputBuffers.length;
    for (int i = 0; i < availableInputBufferCount; i++) {
      availableInputBuffers[i] = createInputBuffer();
    }

    this.availableOutputBuffers = outputBuffers;
    availableOutputBufferCount = outputBuffers.length;
    for (int i = 0; i < availableOutputBufferCount; i++) {
      availableOutputBuffers[i] = createOutputBuffer();
    }

    // The thread loops until runDecodeLoop returns false, which happens on release or after a
    // decode error.
    decodingThread =
        new Thread("ExoPlayer:SimpleDecoder") {
          @Override
          public void run() {
            try {
              //noinspection StatementWithEmptyBody
              while (runDecodeLoop()) {
                // Do nothing.
              }
            } catch (InterruptedException e) {
              throw new IllegalStateException(e);
            }
          }
        };
    decodingThread.start();
  }

  @Override
  public final void queueInputBuffer(EmailUsedEffect inputBuffer) throws DecoderException {
    // Unchecked cast. The argument must be the buffer returned by dequeueInputBuffer, or the
    // argument check below fails.
    queueInputBuffer((I) inputBuffer);
  }

  /**
   * Creates a new input buffer.
   */
  public abstract I createInputBuffer();

  /**
   * Creates a new output buffer.
   */
  public abstract O createOutputBuffer();

  @Override
  public final I dequeueInputBuffer() throws E {
    synchronized (lock) {
      E exception = this.exception;
      if (exception != null) {
        throw exception;
      }
      // Only one input buffer may be out at a time. It must be queued before another is dequeued.
      Preconditions.requireState(inputBuffer == null);

      // A null return means every input buffer is queued or being decoded, not that an error
      // occurred.
      if (availableInputBufferCount == 0) {
        return null;
      }

      I inputBuffer = availableInputBuffers[--availableInputBufferCount];

      this.inputBuffer = inputBuffer;
      return inputBuffer;
    }
  }

  public final void queueInputBuffer(I inputBuffer) throws E {
    synchronized (lock) {
      E exception = this.exception;
      if (exception != null) {
        throw exception;
      }
      Preconditions.requireArgument(inputBuffer == this.inputBuffer);
      queuedInputBuffers.addLast(inputBuffer);
      // Wake the decode loop when it has an input and an output buffer to work with.
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
      this.inputBuffer = null;
    }
  }


  @Override
  public final O dequeueOutputBuffer() throws E {
    synchronized (lock) {
      E exception = this.exception;
      if (exception != null) {
        throw exception;
      }
      return queuedOutputBuffers.isEmpty() ? null : queuedOutputBuffers.removeFirst();
    }
  }

  public final void releaseOutputBuffer(O outputBuffer) {
    synchronized (lock) {
      outputBuffer.reset();
      // Each output buffer must come back exactly once. A second return would push the count past
      // the array length.
      availableOutputBuffers[availableOutputBufferCount++] = outputBuffer;
      // This can unblock a decode loop that had queued input but no free output buffer.
      if (!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0) {
        lock.notify();
      }
    }
  }

  /**
   * Flushes the decoder. Ensures that the decoder is not holding any input or output buffers.
   */
  @Override
  public final void flush() {
    synchronized (lock) {
      // Tells the decode loop to drop any output it is producing now and to pass reset=true to the
      // next decode.
      flushed = true;
      I currentInputBuffer = this.inputBuffer;
      if (currentInputBuffer != null) {
        currentInputBuffer.n();
        availableInputBuffers[availableInputBufferCount++] = currentInputBuffer;
        this.inputBuffer = null;
      }
      while (!queuedInputBuffers.isEmpty()) {
        I inputBuffer = queuedInputBuffers.removeFirst();
        inputBuffer.n();
        availableInputBuffers[availableInputBufferCount++] = inputBuffer;
      }
      while (!queuedOutputBuffers.isEmpty()) {
        // Decoded but undelivered outputs are released rather than returned to the pool.
        queuedOutputBuffers.removeFirst().release();
      }
    }
  }

  /**
   * Releases the decoder.
   */
  @Override
  public final void release() {
    synchronized (lock) {
      released = true;
      // Wakes the decoding thread if it is waiting, so it sees released and exits.
      lock.notify();
    }
    try {
      // Blocks until any decode in progress finishes and the thread ends.
      decodingThread.join();
    } catch (InterruptedException e) {
      // Retain the interrupted status.
      Thread.currentThread().interrupt();
    }
  }

  /**
   * Runs the decode loop once.
   *
   * @return false once the decoder is released or decoding has failed
   * @throws InterruptedException When the decoding thread is interrupted.
   */
  public final boolean runDecodeLoop() throws InterruptedException {
    I inputBuffer;

    O outputBuffer;
    boolean resetDecoder;
    synchronized (lock) {
      // The condition is rechecked in a loop, so spurious or unrelated wakeups go back to waiting.
      while (!released && !(!queuedInputBuffers.isEmpty() && availableOutputBufferCount > 0)) {
        lock.wait();
      }
      if (released) {
        return false;
      }
      // Both buffers are claimed under the lock. Decoding then runs outside it, so callers are not
      // blocked meanwhile.
      inputBuffer = queuedInputBuffers.removeFirst();
      outputBuffer = availableOutputBuffers[--availableOutputBufferCount];
      // Captured and cleared together, so only the first decode after a flush gets reset=true.
      resetDecoder = flushed;
      flushed = false;
    }

    // 4: end of stream.
    if (inputBuffer.m(4)) {
      outputBuffer.addFlag(4);
    } else {
      outputBuffer.timeUs = inputBuffer.g;
      synchronized (lock) {}
      // Integer.MIN_VALUE: decode only.
      if (inputBuffer.m(Integer.MIN_VALUE)) {
        outputBuffer.addFlag(Integer.MIN_VALUE);
      }
      // 134217728: first sample.
      if (inputBuffer.m(134217728)) {
        outputBuffer.addFlag(134217728);
      }
      E exception;
      try {
        exception = decode(inputBuffer, outputBuffer, resetDecoder);

      } catch (RuntimeException e) {
        // Unexpected failures are turned into the decoder's own exception type. Callers then see
        // them through the usual rethrow path.
        exception = createUnexpectedDecodeException(e);
      } catch (OutOfMemoryError e) {
        exception = createUnexpectedDecodeException(e);
      }
      if (exception != null) {
        synchronized (lock) {
          this.exception = exception;
        }
        // Stops the thread. The claimed input and output buffers are not returned to the pools.
        return false;
      }
    }

    synchronized (lock) {
      // A flush that arrived during decoding makes this output stale, so it is discarded.
      if (flushed) {
        outputBuffer.release();
      } else {
        if (!outputBuffer.containsFlag(4)) {
          synchronized (lock) {}
        }
        // Decode-only outputs are produced but never handed to the caller.
        if (outputBuffer.containsFlag(Integer.MIN_VALUE)) {
          outputBuffer.release();
        } else {
          queuedOutputBuffers.addLast(outputBuffer);
        }
      }


      inputBuffer.n();
      // Every input that reaches this point is recycled, whether its output was queued or
      // released.
      availableInputBuffers[availableInputBufferCount++] = inputBuffer;
    }

    return true;
  }


  /**
   * Creates an exception that represents an error during the decoding of an input buffer.
   */
  public abstract E createUnexpectedDecodeException(Throwable error);

  /**
   * Decodes the {@code inputBuffer} and stores any decoded output in {@code outputBuffer}.
   */
  public abstract E decode(I inputBuffer, O outputBuffer, boolean reset);

}
