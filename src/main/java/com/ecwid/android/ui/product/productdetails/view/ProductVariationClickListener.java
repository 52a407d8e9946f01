/*
 * Marks the clicked variation view as selected and clears the presenter's details state. Unless
 * the profile is read-only, it then opens the details of the chosen variation in a modal.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

import com.ecwid.android.ui.product.variation.ProductVariationView;

import app.combinations.ProductVariation;
import app.navigation.VariationDetailsRoute;
import app.modal2.NavigatorType;
import app.productdetails.presenter.ProductDetailsPresenter;
import navigation.Navigator;
import settings.AppSettings;

public final class ProductVariationClickListener implements View.OnClickListener {
    public final ProductVariationView variationView;
    public final ProductDetailsFragment fragment;
    public final ProductVariation option;

    public ProductVariationClickListener(ProductVariationView variationView, ProductDetailsFragment fragment, ProductVariation option) {
        this.variationView = variationView;
        this.fragment = fragment;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        // The view is marked selected first, even in read-only mode.
        variationView.setSelected(true);

        ProductDetailsPresenter presenter = fragment.presenter;
        ProductVariation variation = option;
        boolean readOnly = AppSettings.profile.readOnly;
        // The state is cleared whether or not the screen opens. Listeners that read it, such as
        // the image picked result and the purchase click, do nothing until it is set again.
        presenter.detailsState = null;
        if (!readOnly) {
            Navigator.forType(NavigatorType.MODAL).navigateTo(new VariationDetailsRoute(variation.getVariationId()));
        }
    }
}
