/*
 * Declares a final SandboxComponent implementation that adds no fields or methods of its own.
 */
package app.sandbox;

import sandboxcore.SandboxComponent;

public final class SandboxHost implements SandboxComponent {
}
