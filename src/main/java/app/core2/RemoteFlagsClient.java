package app.core2;

/**
 * Declares no fields or methods.
 */
public final class RemoteFlagsClient {
}
