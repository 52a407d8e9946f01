package clicklisteners;

import android.view.View;

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;

import optioncreating.ProductOptionCreatingPresenter;

import optioninput.OptionInputType;

import resources.OptionStringResources;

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
        final ArrayList values = ProductOptionCreatingPresenter.valuesFromArray(OptionStringResources.option_color_values);
        presenter.createOption(ProductOptionType.COLOR, OptionInputType.SELECT, values);
    }
}
