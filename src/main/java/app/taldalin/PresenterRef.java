package app.taldalin;

import app.cartslist.PrileRaController;

/**
 * Holds the controller whose deleter removes carts on delete clicks.
 */
public final class PresenterRef {
        public PresenterRef(PrileRaController presenter) {
            super();
            this.presenter = presenter;
        }

            public final PrileRaController presenter;

}
