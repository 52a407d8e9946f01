package app.pricing.wholesale;

import app.search.OrdersListView;

/**
 * setPrice takes a boxed Double while getPrice returns a primitive; setPriceRange takes the
 * minimum first.
 */
public interface WholesalePriceDetailsView extends OrdersListView {

    long getProductId();
    void setProductId(long id);

    long getVariationId();
    int getQuantity();
    double getPrice();
    void setPriceRange(double min, double max);
    void setPrice(Double price);


    void onRetry();
    void updateButtons();
    boolean isNetworkAvailable();

    void showEmptyState();

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void hideLoading();
}
