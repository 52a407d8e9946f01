package app.pricing.wholesale;

import app.search.OrdersListView;

/**
 * setPrice takes a boxed Double while getPrice returns a primitive; showPriceRangeError takes the
 * minimum first.
 */
public interface WholesalePriceDetailsView extends OrdersListView {

    long getProductId();

    long getQuantity();
    void setQuantity(long quantity);
    double getPrice();
    void setPrice(Double price);
    int getPricePosition();

    boolean isNetworkAvailable();

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void hideKeyboard();

    void showPriceTooBigError();

    void showPriceRangeError(double min, double max);

    void showQuantityAlreadyExistsError();

    void showQuantityTooSmallError();
}
