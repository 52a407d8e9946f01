/*
 * Holds only a shared instance of itself and has no other members.
 */
package app.core2;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
