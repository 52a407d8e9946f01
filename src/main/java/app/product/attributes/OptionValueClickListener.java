/*
 * Forwards a click on an attribute row to the adapter's onAttributeSelected callback, passing the
 * attribute currently bound to the holder.
 */
package app.product.attributes;

import android.view.View;

import app.descriptioneditor.callbacks.MenuActionHandler;

import com.ecwid.android.data.products.objects.ProductAttribute;

public final class OptionValueClickListener implements View.OnClickListener {

    public final ProductAttributesAdapter.AttributeViewHolder holder;

    public OptionValueClickListener(ProductAttributesAdapter.AttributeViewHolder attributeViewHolder) {
        this.holder = attributeViewHolder;
    }

    @Override
    public final void onClick(View v) {
        ProductAttributesAdapter.AttributeViewHolder viewHolder = this.holder;
        ProductAttribute clicked = viewHolder.getBoundAttribute();
        // Nothing happens while the holder has no bound attribute or the adapter has no callback
        // set.
        if (clicked != null) {
            MenuActionHandler callback = viewHolder.getAdapter().getOnAttributeSelected();
            if (callback != null) {
                callback.invoke(clicked);
            }
        }
    }
}
