/*
 * Click handler on the products list. At click time it asks the adapter for its sample-products
 * delete action and invokes that action if one is set.
 */
package app.products.sync;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final ProductsListAdapter owner;

    public ActionClickListener(ProductsListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        final SampleProductsDeleteAction action = owner.getOnSampleProductsDelete();
        if (action != null) action.invoke();
    }
}
