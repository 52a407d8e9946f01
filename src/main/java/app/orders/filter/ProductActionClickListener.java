/*
 * Handles three clicks, chosen by an action code. Code 0 reopens the order filter screen with the
 * presenter's current filter settings. Code 1 opens the multilingual editor for the name of a
 * product being created, built from the creation state. Any other code focuses a price input and
 * shows the keyboard.
 */
package app.orders.filter;

import android.view.View;

import app.api.AnalyticsTracker;
import app.editor.dialogs.ProductFieldType;
import app.localization.LanguageValues;
import app.multilingual.MultilingualTextEditorFactory;
import app.productcreation.ProductCreationState;
import com.ionos.ecommerce.R;

import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings;
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData;
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo;
import com.ecwid.android.multilingual.LanguageValue;
import com.ecwid.android.products.creation.view.ProductCreatingFragment;
import com.ecwid.android.ui.orders.filterorders.ui.FilteredOrdersListFragment;
import com.ecwid.android.uikit.widgets.OneLinePriceInputView;

import filterorders.FilterOrdersPresenter;

import java.util.ArrayList;

public final class ProductActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match the action: a filtered orders list fragment for 0, a product
     * creation fragment for 1, and a price input view otherwise.
     */
    public final Object target;

    public ProductActionClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                FilteredOrdersListFragment filteredOrdersListFragment = (FilteredOrdersListFragment) obj;
                FilterOrdersPresenter filterOrdersPresenter = filteredOrdersListFragment.presenter;
                FilterStoreOrdersSettings filterStoreOrdersSettings = filterOrdersPresenter.filterSettings;
                // When the presenter holds no settings, the click does nothing.
                if (filterStoreOrdersSettings != null) {
                    filterOrdersPresenter.navigator.openFilterOrdersFragment(filterStoreOrdersSettings);
                    break;
                }
                break;
            case 1:
                ProductCreatingFragment productCreatingFragment = (ProductCreatingFragment) obj;
                ProductCreationState productCreationState = productCreatingFragment.presenter.state;
                LanguageValue languageValueCreateDefaultLanguageValue = LanguageValues.createDefaultLanguageValue(productCreationState.name);
                ArrayList arrayListCreateLanguageValues = LanguageValues.createLanguageValues(productCreationState.nameTranslated);
                // The entity id is the fixed string "0" rather than a product id. The editor
                // starts from the state's name and nameTranslated, uses
                // REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY validation and is capped by the product
                // name max length.
                MultilingualTextEditorFactory editorFactory = new MultilingualTextEditorFactory(new MultilingualEntityInfo("0", ProductFieldType.PRODUCT_CREATION_NAME), new MultilingualEditorData(Integer.valueOf(R.string.product_details_multilingual_product_name_page_title), null, Integer.valueOf(R.integer.max_length_product_name), false, MultilingualEditorData.ValidationMode.REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY, languageValueCreateDefaultLanguageValue, arrayListCreateLanguageValues));
                AnalyticsTracker.INSTANCE.getClass();
                AnalyticsTracker.navigator().open(editorFactory);
                break;
            default:
                int i2 = OneLinePriceInputView.COLOR_LABEL_PRIMARY;
                ((OneLinePriceInputView) obj).focusAndShowKeyboard();
                break;
        }
    }
}
