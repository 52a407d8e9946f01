package com.ecwid.android.ui.product.options.option.view;

import com.ecwid.android.data.products.objects.ProductOption;

import app.search.OrdersListView;

/**
 * View contract for the option details screen. The presenter drives the loading, content, empty
 * and save-progress states through these calls.
 */
public interface ProductOptionDetailsView extends OrdersListView {
    void showMessage(String message);

    void finishScreen();

    String getName();

    boolean isNetworkAvailable();

    ProductOption getProductOption();

    long getOptionId();

    void showLoading();

    void showContent();

    void showEmptyState();

    void showDiscardDialog();

    void showKeyboard();

    void setSaveEnabled(boolean value);

    void showSaveProgress();

    void hideSaveProgress();

    void hideLoading();

    ProductOptionDetailsFragment.ResultNavigator getDetailsFragment();

    ProductOptionDetailsFragment.ValuesView getOptionsFragment();

    public interface Callbacks {

    }
}
