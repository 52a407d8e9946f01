/*
 * Finishes product selection when clicked. It takes the fragment's presenter, reads the request
 * tag from the presenter's current view and the selected ids, and passes both to the presenter's
 * finish as a ProductSelectionEvent.
 */
package productselect;

import android.view.View;

import app.callbacks2.ProductSelectPresenter;

import com.ecwid.android.features.products.selection.view.ProductSelectFragment;

import melmevel.events.ProductSelectionEvent;

import java.util.Collection;
import java.util.List;

public final class ProductSelectClickListener implements View.OnClickListener {
    public final ProductSelectFragment fragment;

    public ProductSelectClickListener(ProductSelectFragment productSelectFragment) {
        this.fragment = productSelectFragment;
    }

    @Override
    public final void onClick(View view) {
        ProductSelectPresenter productSelectPresenter = this.fragment.presenter;
        ProductSelectFragment productSelectFragment = productSelectPresenter.getView();
        // With no attached view, the tag is null.
        String requestTag = productSelectFragment != null ? productSelectFragment.getArgumentRequestTag() : null;
        List<Long> list = productSelectPresenter.getSelectedIds();
        if (list == null) {
            list = null;
        }
        productSelectPresenter.finish(new ProductSelectionEvent((Collection) list, requestTag));
    }
}
