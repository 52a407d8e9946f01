/*
 * Declares no fields or methods, so each instance holds no state.
 */
package app.config3;

public final class EmptyHolder {
}
