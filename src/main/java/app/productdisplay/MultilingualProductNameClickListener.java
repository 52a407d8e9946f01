/*
 * Opens the multilingual text editor for a product's name. It reads the current display state from
 * the fragment's view model. From that state it builds the default-language value (from the
 * display name) and the per-language values (from the product's translated names). It hands both
 * to the default navigator, together with an entity key and the editor settings.
 */
package app.productdisplay;

import android.view.View;

import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData;
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo;
import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.multilingual.LanguageValue;

import java.util.ArrayList;

import app.api.AnalyticsTracker;
import app.editor.dialogs.ProductFieldType;
import app.feedback.ProductDisplayState;
import app.feedback.RibbonViewModel;
import app.localization.LanguageValues;
import app.multilingual.MultilingualTextEditorFactory;
import com.ionos.ecommerce.R;

public final class MultilingualProductNameClickListener implements View.OnClickListener {
    public final ProductDisplayFragment fragment;

    public MultilingualProductNameClickListener(ProductDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProductDisplayFragment.Companion companion = ProductDisplayFragment.Companion;

        RibbonViewModel viewModel = fragment.getViewModel();
        ProductDisplayState state = viewModel.getState();

        // The numeric product id becomes a string. Paired with the PRODUCT_NAME field type, it
        // identifies which entity and field the editor changes.
        String productId = String.valueOf(state.getProduct().getProductId());
        LanguageValue defaultValue = LanguageValues.createDefaultLanguageValue(state.getDisplayName());
        ArrayList languageMap = LanguageValues.createLanguageValues(state.getProduct().getNameTranslated());

        MultilingualEntityInfo entityInfo = new MultilingualEntityInfo(
            productId,
            ProductFieldType.PRODUCT_NAME
        );

        // Settings in constructor order: the page title resource, null, the product-name length
        // limit resource, false, ALWAYS_REQUIRED validation, then the default-language value and
        // the translations that prefill the editor.
        MultilingualEditorData initialData = new MultilingualEditorData(
            Integer.valueOf(R.string.product_details_multilingual_product_name_page_title),
            null,
            Integer.valueOf(R.integer.max_length_product_name),
            false,
            MultilingualEditorData.ValidationMode.ALWAYS_REQUIRED,
            defaultValue,
            languageMap);

        AnalyticsTracker.defaultNavigator().open(
            new MultilingualTextEditorFactory(entityInfo, initialData)
        );
    }
}
