package decoder;

/**
 * Base class for buffers bearing flags.
 */
public abstract class BufferFlags {
  /**
   * Bit set of buffer flags. Several flags can be set at once, and the bits are only ever added
   * here, never removed.
   */
  public int flags;
  public final void addFlag(int flag) {
    flags |= flag;
  }
  /**
   * True only when every bit of flag is set. With flags 0b0110, containsFlag(0b0100) is true and
   * containsFlag(0b0101) is false. A zero argument is always true.
   */
  public final boolean containsFlag(int flag) {
    return (flags & flag) == flag;
  }
}
