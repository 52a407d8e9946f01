/*
 * Holds one eagerly created instance, reachable through the static INSTANCE field.
 */
package app.startup;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
