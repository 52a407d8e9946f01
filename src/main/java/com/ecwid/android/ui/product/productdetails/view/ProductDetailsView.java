package com.ecwid.android.ui.product.productdetails.view;

import java.util.List;

import requests.RequestOutcome;
import requests.TaggedRequest;

import app.search.OrdersListView;

import app.merchant.FormatsAndUnits;
import app.upload.ProductUploadingDetails;

import categories.CategoryPath;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.retry.main.RetryDialogListener;

/**
 * Screen contract driven by the presenter. The presenter may hold a null view, so the click
 * listeners check for null before every call.
 */
public interface ProductDetailsView extends RetryDialogListener, OrdersListView {
    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void clearFocus() {
    }

    void dismiss();

    long getProductId();

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void hideContent() {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void hideLoading() {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default boolean isSharingEnabled() {
        return true;
    }

    void openImageViewer();

    void openSharing();

    void setFavoriteChecked(boolean z);

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showAddToCart() {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showEmptyState() {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showImageError() {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showImageUploading(Product product, ProductUploadingDetails productUploadingDetails) {
    }

    void showLoading();

    void showMessage(String str);

    void showPriceLoading();

    void showProducts(List<Product> products);

    /**
     * isFavorite is a boxed Boolean, so null is a possible value and implementations must handle
     * it.
     */
    void showRelatedProducts(List<CategoryPath> category, Boolean isFavorite);

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showSharing(Product product, ProductUploadingDetails details, HeaderSectionParams headerSectionParams, boolean shareData) {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showSharingOptions() {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showSoldOut() {
    }

    /** Nothing in this app calls it; the details screen leaves it as is. */
    default void showVariantsDialog() {
    }

    void showNoConnectionError();

    void showCopyError();

    void showVariationCopyError();

    void showPlanRestriction();

    void showProgress();

    void showDeleteError();

    void showDeletionConfirmation();

    void showImages(Product product, ProductUploadingDetails uploadingDetails);

    void showProduct(Product product, ProductUploadingDetails uploadingDetails, HeaderSectionParams headerSectionParams, FormatsAndUnits formats);

    void showUpdateError(RequestOutcome.Failure.HttpFailure error, TaggedRequest request);
}
