package decoder;

import androidx.media3.decoder.DecoderException;

import drm.EmailUsedEffect;

/**
 * A media decoder.
 *
 * @param <I> The type of buffer that's queued before decoding.
 * @param <O> The type of buffer output by decoding.
 * @param <E> The type of exception that can be thrown during decoding.
 */
public interface Decoder<I, O, E extends DecoderException> {

  /**
   * Queues an input buffer for decoding.
   *
   * @throws DecoderException if an earlier decode has failed
   */
  void queueInputBuffer(EmailUsedEffect inputBuffer) throws DecoderException;

  /**
   * Returns an available input buffer, or null if the decoder is not able to accept further input.
   */
  I dequeueInputBuffer() throws E;

  /**
   * A decoded buffer, or null if no buffer is available.
   */
  O dequeueOutputBuffer() throws E;

  /**
   * Flushes the decoder.
   */
  void flush();

  /**
   * Releases the decoder.
   */
  void release();

}
