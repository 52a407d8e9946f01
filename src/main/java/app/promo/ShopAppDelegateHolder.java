/*
 * Wraps one Analytics2 reference that is set in the constructor and never changed.
 */
package app.promo;

import app.analytics.Analytics2;

public final class ShopAppDelegateHolder {
    public final Analytics2 delegate;

    public ShopAppDelegateHolder(Analytics2 delegate) {
        this.delegate = delegate;
    }
}
