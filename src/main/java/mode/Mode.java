package mode;

/**
 * How much of the app the account may use: all of it, or only the limited access screen.
 */
public enum Mode {
    FULL,
    LIMITED
}
