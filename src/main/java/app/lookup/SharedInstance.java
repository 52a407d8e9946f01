/*
 * Exposes an eagerly created SharedInstance through a static field; the class holds no state.
 */
package app.lookup;

public final class SharedInstance {
    public static final SharedInstance instance = new SharedInstance();
}
