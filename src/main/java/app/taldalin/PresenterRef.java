package app.taldalin;

import app.cartslist.AbandonedCartsController;

/**
 * Holds the controller whose sync hides carts on delete clicks.
 */
public final class PresenterRef {
        public PresenterRef(AbandonedCartsController presenter) {
            super();
            this.presenter = presenter;
        }

            public final AbandonedCartsController presenter;

}
