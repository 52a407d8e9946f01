package coordinator;

/**
 * A dependency that the application holds lazily (through Koin) and does not resolve itself.
 */
public final class CoordinatorHolder {
}
