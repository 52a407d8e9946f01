/*
 * Handles two clicks, chosen by an action code. Code 0 reads the name typed in the save-filter
 * field and starts a coroutine in the view model's scope to check it as a custom filter. Any other
 * code opens the multilingual editor for a product's SEO title, built from the loaded product's
 * details.
 */
package app.orders.filter;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.api.AnalyticsTracker;
import app.editor.dialogs.ProductFieldType;
import app.localization.LanguageValues;
import app.multilingual.MultilingualTextEditorFactory;
import app.product.state.ProductDetailsState;
import com.ionos.ecommerce.R;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData;
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo;
import com.ecwid.android.multilingual.LanguageValue;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSaveFilterFragment;
import com.ecwid.android.ui.orders.filterorders.view.FilterOrdersSaveEditText;
import com.ecwid.android.ui.product.seo.ProductSeoFragment;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

import seo.ui.SeoPresenter;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment target;

    public FragmentActionClickListener(Fragment target, int i) {
        this.action = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Fragment fragment = this.target;
        switch (i) {
            case 0:
                FilterOrdersSaveFilterFragment filterOrdersSaveFilterFragment = (FilterOrdersSaveFilterFragment) fragment;
                CustomFilterRepository customFilterRepository = filterOrdersSaveFilterFragment.getViewModel();
                FilterOrdersSaveEditText filterOrdersSaveEditText = filterOrdersSaveFilterFragment.editText;
                if (filterOrdersSaveEditText == null) {
                    filterOrdersSaveEditText = null;
                }
                // The text is read at click time, before the coroutine starts, so later typing
                // does not change what is checked.
                String text = filterOrdersSaveEditText.getText();
                customFilterRepository.getClass();
                // The coroutine runs in the view model scope, so it is cancelled when the view
                // model is cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(customFilterRepository), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckCustomFilterCoroutine(customFilterRepository, text, null));
                break;
            default:
                ProductSeoFragment productSeoFragment = (ProductSeoFragment) fragment;
                SeoPresenter seoPresenter = productSeoFragment.presenter;
                ProductDetailsState stateData = seoPresenter.getDetails();
                Product product = stateData.product;
                // With no product loaded, the click does nothing.
                if (product != null) {
                    LanguageValue languageValueCreateDefaultLanguageValue = LanguageValues.createDefaultLanguageValue(product.getGtin());
                    ArrayList arrayListCreateLanguageValues = LanguageValues.createLanguageValues(product.getAttributeNames());
                    // The editor is keyed by the product id as text and the SEO title field type.
                    // It takes the title page string, the title max length, false for the fourth
                    // flag and MAY_BE_EMPTY validation. Its default value comes from getGtin and
                    // its translations from getAttributeNames.
                    MultilingualTextEditorFactory editorFactory = new MultilingualTextEditorFactory(new MultilingualEntityInfo(String.valueOf(product.getProductId()), ProductFieldType.SEO_TITLE), new MultilingualEditorData(Integer.valueOf(R.string.product_seo_multilingual_title_page_title), null, Integer.valueOf(R.integer.max_length_seo_title), false, MultilingualEditorData.ValidationMode.MAY_BE_EMPTY, languageValueCreateDefaultLanguageValue, arrayListCreateLanguageValues));
                    AnalyticsTracker.INSTANCE.getClass();
                    AnalyticsTracker.navigator().open(editorFactory);
                    break;
                }
                break;
        }
    }
}
