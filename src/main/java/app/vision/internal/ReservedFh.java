/*
 * Empty final class with nothing but a public no-argument constructor.
 */
package app.vision.internal;

public final class ReservedFh {
    public ReservedFh() {
    }
}
