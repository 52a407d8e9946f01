/*
 * On a tap, has the fragment's presenter create a DEFAULT_NAME option of the CHECKBOX model type.
 * It passes an empty value list instead of values from a resource array.
 */
package clicklisteners;

import android.view.View;

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;


import productoptions.ProductOptionType;

import kotlin.collections.CollectionsKt;

public final class DefaultNameCheckboxClickListener implements View.OnClickListener {
    public final ProductOptionCreatingFragment fragment;

    public DefaultNameCheckboxClickListener(ProductOptionCreatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.presenter.createOption(ProductOptionType.DEFAULT_NAME, app.product.model.ProductOptionType.CHECKBOX, CollectionsKt.emptyList());
    }
}
