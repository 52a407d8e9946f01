/*
 * Dispatches a tap by action code to one of three fragment types, all held as a common base type.
 * Code 0 creates a STYLE select option from a resource array, code 1 marks the current gift card
 * value as default, and any other code rebuilds the variation image layout. Each branch casts the
 * target, so the code must match the kind of fragment passed in.
 */
package clicklisteners;

import android.view.View;

import com.ecwid.android.data.products.objects.ProductOptionValue;
import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;
import com.ecwid.android.ui.product.options.optionvalue.giftcard.GiftCardValueFragment;
import com.ecwid.android.ui.product.variation.VariationImageFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.di10.AppResources;

import app.ui.window.UiMessages;

import creatingpresenter.ProductOptionCreatingPresenter;


import resources.R;

import productoptions.ProductOptionType;

import s80.GiftCardValuePresenter;

import java.util.ArrayList;

public final class ProductOptionActionClickListener implements View.OnClickListener {
    public final int action;

    public final BaseViewBindingFragmentTemplate target;

    public ProductOptionActionClickListener(BaseViewBindingFragmentTemplate target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate = this.target;
        switch (this.action) {
            case 0:
                final ProductOptionCreatingPresenter presenter = ((ProductOptionCreatingFragment) baseViewBindingFragmentTemplate).presenter;
                final ArrayList list = ProductOptionCreatingPresenter.valuesFromArray(R.array.option_style_values);
                presenter.createOption(ProductOptionType.STYLE, app.product.model.ProductOptionType.SELECT, list);
                return;
            case 1:
                final GiftCardValuePresenter presenter2 = ((GiftCardValueFragment) baseViewBindingFragmentTemplate).presenter;
                final ProductOptionValue productOptionValue = presenter2.getValueDetails().getOptionValue();
                // The flag is set on the value object before any view check, so it changes even
                // when no view is attached to show the toast.
                productOptionValue.setDefault(true);
                if (presenter2.view != null) {
                    UiMessages.showToast(AppResources.INSTANCE.context.getString(
                            R.string.product_options_create_option_details_create_value_toast_set_as_default,
                            productOptionValue.getText()));
                }
                // After marking, the fragment hides its set-as-default button. With no view
                // attached, both the toast and this step are skipped.
                final GiftCardValueFragment valueFragment = presenter2.view;
                if (valueFragment != null) {
                    valueFragment.hideDefaultButton();
                }
                return;
            // Every code other than 0 and 1 lands here, so a wrong code with another fragment type
            // fails the cast.
            default:
                ((VariationImageFragment) baseViewBindingFragmentTemplate).setupLayout();
                return;
        }
    }
}
