/*
 * Handles a tap on the color preset. It asks the fragment's presenter to create a COLOR option of
 * the SELECT model type, with choices taken from the option_color_values array resource.
 */
package clicklisteners;

import android.view.View;

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;

import creatingpresenter.ProductOptionCreatingPresenter;


import com.ionos.ecommerce.R;

import productoptions.ProductOptionType;

import java.util.ArrayList;

public final class ColorOptionClickListener implements View.OnClickListener {

    public final ProductOptionCreatingFragment fragment;

    public ColorOptionClickListener(ProductOptionCreatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ProductOptionCreatingPresenter presenter = this.fragment.presenter;
        // valuesFromArray is static, so the presenter is used only for the createOption call.
        final ArrayList values = ProductOptionCreatingPresenter.valuesFromArray(R.array.option_color_values);
        presenter.createOption(ProductOptionType.COLOR, app.product.model.ProductOptionType.SELECT, values);
    }
}
