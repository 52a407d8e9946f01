/*
 * Click handler that asks its product row holder to change the quantity by plus one.
 */
package app.products.sync;

import android.view.View;

public final class IncrementClickListener implements View.OnClickListener {

    public final ProductViewHolder owner;

    public IncrementClickListener(ProductViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.adjustQuantity(1L);
    }
}
