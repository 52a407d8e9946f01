/*
 * Builds a plain-text ACTION_SEND intent carrying a product URL and launches it through a system
 * chooser via the dialog fragment's activity launcher. The URL comes from the product details that
 * ProductsModel returns for the fragment's product id. The title and the chooser heading come from
 * the product bound to the sharing view, so the two products can differ.
 */
package app.sharing.view;

import android.content.Intent;
import android.view.View;

import app.product.sync.ProductsModel;
import app.productdetails.ProductDetailsPresenter;
import app.profile3.AccountSettingsManager;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.ui.product.sharing.view.ProductsSharingDialogFragment;
import com.ecwid.android.ui.product.sharing.view.SharingView;

public final class ShareIntentClickListener implements View.OnClickListener {
    public final ProductsSharingDialogFragment fragment;
    public final SharingView view;

    public ShareIntentClickListener(ProductsSharingDialogFragment fragment, SharingView sharingView) {
        this.fragment = fragment;
        this.view = sharingView;
    }

    @Override
    public final void onClick(View it) {
        ProductsSharingDialogFragment.Companion companion = ProductsSharingDialogFragment.Companion;
        Product sharedProduct = this.view.product;
        ProductsSharingDialogFragment productsSharingDialogFragment = this.fragment;
        ProductDetailsPresenter productDetailsPresenter = productsSharingDialogFragment.getPresenter();
        productDetailsPresenter.getClass();
        long productId = productsSharingDialogFragment.getProductId();
        productDetailsPresenter.dispatcher.getClass();
        // The product is looked up again by id rather than taken from the view. If the details
        // hold no product, the text extra is null.
        Product product = ProductsModel.getProductDetails(productId).product;
        String image;
        if (product != null) {
            AccountSettingsManager.INSTANCE.getClass();
            image = product.resolveImageUrl(AccountSettingsManager.currentSettings.getStoreUrl());
        } else {
            image = null;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", image);
        // The view's product must be non-null here, because getName is called on it directly.
        intent.putExtra("android.intent.extra.TITLE", sharedProduct.getName());
        intent.setType("text/plain");
        // createChooser wraps the intent so the user picks the receiving app each time.
        Intent chooser = Intent.createChooser(intent, sharedProduct.getName());
        productsSharingDialogFragment.getActivityLauncher().launch(chooser);
    }
}
