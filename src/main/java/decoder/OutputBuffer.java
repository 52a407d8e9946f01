package decoder;

/**
 * Output buffer that is decoded by {@link Decoder}.
 */
public abstract class OutputBuffer extends BufferFlags {

  /**
   * The buffer's timestamp, copied from its input buffer.
   */
  public long timeUs;

  /**
   * Resets the buffer to its initial state.
   */
  public void reset() {
    // Pooled buffers are reused, so a stale end-of-stream or decode-only bit would otherwise carry
    // into the next decode.
    flags = 0;
    timeUs = 0;
  }

  /**
   * Releases the buffer.
   */
  public abstract void release();
}
