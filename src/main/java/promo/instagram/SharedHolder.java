/*
 * Empty singleton reached through INSTANCE; the promo presenter keeps a reference to it.
 */
package promo.instagram;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
