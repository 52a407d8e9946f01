package decoder;

/**
 * Output buffer whose release always fails.
 */
public final class NullOutputBuffer extends OutputBuffer {
  @Override
  public final void release() {
    // In Java, throwing null raises a NullPointerException, so every call to this method ends in
    // that exception.
    throw null;
  }
}
