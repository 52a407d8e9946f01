/*
 * Abstract cart branch of BaseCartState; its only concrete case, CartStateLoaded, is reached
 * through a singleton INSTANCE.
 */
package app.orders2;

public abstract class CartState extends BaseCartState {

    public static final class CartStateLoaded extends CartState {

        public static final CartStateLoaded INSTANCE = new CartStateLoaded();

        public CartStateLoaded() {
        }
    }

    public CartState() {
        super();
    }
}
