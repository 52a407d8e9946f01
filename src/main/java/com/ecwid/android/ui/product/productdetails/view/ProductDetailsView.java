package com.ecwid.android.ui.product.productdetails.view;

import java.util.List;

import app.search.OrdersListView;

import app.upload.ProductUploadingDetails;

import categories.CategoryPath;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.retry.main.RetryDialogListener;

/**
 * Screen contract driven by the presenter. The presenter may hold a null view, so the click
 * listeners check for null before every call.
 */
public interface ProductDetailsView extends RetryDialogListener, OrdersListView {
    void clearFocus();

    void dismiss();

    long getProductId();

    void hideContent();

    void hideLoading();

    boolean isSharingEnabled();

    void openImageViewer();

    void openSharing();

    void setFavoriteChecked(boolean z);

    void showAddToCart();

    void showEmptyState();

    void showImageError();

    void showImageUploading(Product product, ProductUploadingDetails productUploadingDetails);

    void showLoading();

    void showMessage(String str);

    void showPriceLoading();

    void showProducts(List<Product> products);

    /**
     * isFavorite is a boxed Boolean, so null is a possible value and implementations must handle
     * it.
     */
    void showRelatedProducts(List<CategoryPath> category, Boolean isFavorite);

    void showSharing(Product product, ProductUploadingDetails details, HeaderSectionParams headerSectionParams, boolean shareData);

    void showSharingOptions();

    void showSoldOut();

    void showVariantsDialog();
}
