package com.ecwid.android.ui.product.options.option.view;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.data.products.objects.ProductOptionValue;

import java.util.List;

import app.search.FeedbackEvent;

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

    ProductOptionDetailsFragment.ResultNavigator createResultNavigator();

    ProductOptionDetailsFragment.ValuesView getOptionsFragment();

    /** The values part of the screen, under the name that the presenters read it by. */
    default Callbacks getDetailsFragment() {
        return getOptionsFragment();
    }

    void setHeaderState(FeedbackEvent state);

    void onFocusGain();

    /** The values part of the screen: the option's choices, its title and its required switch. */
    public interface Callbacks {
        ProductOptionDetailsFragment getFragment();

        void setValues(List<ProductOptionValue> values);

        void refreshValueAdapter();

        void showTitle(String title);

        void onRequireChanged(boolean isRequired);

        void setChoicesVisible(boolean visible);
    }
}
