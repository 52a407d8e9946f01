/*
 * Registry implementation that declares no members of its own.
 */
package app.callbacks4;

public final class EmptyRegistry implements Registry {
}
