/*
 * Empty final class that relies on the implicit default constructor.
 */
package app.vision.internal;

public final class ReservedG2 {
}
