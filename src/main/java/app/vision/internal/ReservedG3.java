/*
 * Empty final class with nothing but a public no-argument constructor.
 */
package app.vision.internal;

public final class ReservedG3 {
    public ReservedG3() {
    }
}
