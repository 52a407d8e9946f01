/*
 * Click handler that asks its product row holder to change the quantity by minus one.
 */
package app.products.sync;

import android.view.View;

public final class DecrementClickListener implements View.OnClickListener {

    public final ProductViewHolder owner;

    public DecrementClickListener(ProductViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.adjustQuantity(-1L);
    }
}
