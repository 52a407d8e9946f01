package optiondetails;

import com.ecwid.android.data.products.objects.ProductOptionValue;


/**
 * The type parameter shares its name with the view class, so inside this interface that name means
 * the parameter, not the class. The state and mode are the implementing presenter's own properties.
 */
public interface ProductOptionContract<ProductOptionDetailsView> {
    void refresh();

    void editChoice(int choiceId);

    void loadOption();

    void selectChoice(ProductOptionValue value);

    void setChoicesVisible(boolean isVisible);

    void addChoice();

    void resetEvents();

    void closeAndReset();

    boolean isValid();

    void removeChoice(ProductOptionValue choice);

    void setLoading(boolean isLoading);
}
