package app.taldalin;

import app.cartslist.PrileRaController;

/**
 * Holds the controller whose sync hides carts on delete clicks.
 */
public final class PresenterRef {
        public PresenterRef(PrileRaController presenter) {
            super();
            this.presenter = presenter;
        }

            public final PrileRaController presenter;

}
