package optiondetails;

import com.ecwid.android.data.products.objects.ProductOptionValue;

import app.product.options.ProductOptionDetails;

/**
 * The type parameter shares its name with the view class, so inside this interface that name means
 * the parameter, not the class.
 */
public interface ProductOptionContract<ProductOptionDetailsView> {
    void setState(ProductOptionDetails state);

    void refresh();

    ProductOptionDetails getState();

    void editChoice(int choiceId);

    void loadOption();

    void selectChoice(ProductOptionValue value);

    OptionMode getMode();

    void setChoicesVisible(boolean isVisible);

    void addChoice();

    void resetEvents();

    void closeAndReset();

    boolean isValid();

    void setMode(OptionMode mode);

    void removeChoice(ProductOptionValue choice);

    void setLoading(boolean isLoading);
}
