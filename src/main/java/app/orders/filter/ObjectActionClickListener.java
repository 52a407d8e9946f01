/*
 * Handles three clicks, chosen by an action code; each path casts the target to the type that code
 * expects. Code 0 hides the keyboard and dismisses the save-filter dialog. Code 1 opens the
 * multilingual editor for a product's SEO description, built from its slug. Any other code selects
 * the payment status under a view holder and reports it to the adapter's listener.
 */
package app.orders.filter;

import android.view.View;

import app.api.AnalyticsTracker;
import app.editor.dialogs.ProductFieldType;
import app.localization.LanguageValues;
import app.multilingual.MultilingualTextEditorFactory;
import app.orders4.PaymentStatusClickHandler;
import app.paymentstatus2.PaymentStatusAdapter;
import app.product.state.ProductDetailsState;
import com.ionos.ecommerce.R;
import app.ui.window.KeyboardUtils;

import com.ecwid.android.data.orders.objects.status.PaymentStatus;
import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData;
import com.ecwid.android.features.multilingual.text.view.MultilingualEntityInfo;
import com.ecwid.android.multilingual.LanguageValue;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSaveFilterFragment;
import com.ecwid.android.ui.product.seo.ProductSeoFragment;

import java.util.ArrayList;
import java.util.List;

import seo.ui.SeoPresenter;

public final class ObjectActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match the action: a save-filter fragment for 0, an SEO fragment for 1,
     * and a payment status view holder otherwise.
     */
    public final Object target;

    public ObjectActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = this.action;
        Object obj = this.target;
        switch (id) {
            case 0:
                FilterOrdersSaveFilterFragment filterOrdersSaveFilterFragment = (FilterOrdersSaveFilterFragment) obj;
                filterOrdersSaveFilterFragment.getClass();
                // The keyboard is hidden before dismissing, while the fragment is still shown.
                KeyboardUtils.hideKeyboard(filterOrdersSaveFilterFragment);
                filterOrdersSaveFilterFragment.dismiss();
                break;
            case 1:
                ProductSeoFragment productSeoFragment = (ProductSeoFragment) obj;
                SeoPresenter seoPresenter = productSeoFragment.presenter;
                ProductDetailsState stateData = seoPresenter.getDetails();
                Product product = stateData.product;
                // Without a loaded product, nothing opens.
                if (product != null) {
                    LanguageValue languageValueCreateDefaultLanguageValue = LanguageValues.createDefaultLanguageValue(product.getSlug());
                    ArrayList arrayListCreateLanguageValues = LanguageValues.createLanguageValues(product.getSlugTranslated());
                    String strValueOf = String.valueOf(product.getProductId());
                    ProductFieldType productFieldType = ProductFieldType.SEO_DESCRIPTION;
                    int i = R.string.product_seo_multilingual_meta_description_page_title;
                    Integer numValueOf = Integer.valueOf(i);
                    // Unlike the title editor, the fourth flag is true and validation is
                    // REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY. The default value comes from getSlug
                    // and the translations from getSlugTranslated, capped by the SEO description
                    // max length.
                    MultilingualEditorData multilingualEditorData = new MultilingualEditorData(numValueOf, null, Integer.valueOf(R.integer.max_length_seo_description), true, MultilingualEditorData.ValidationMode.REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY, languageValueCreateDefaultLanguageValue, arrayListCreateLanguageValues);
                    MultilingualTextEditorFactory editorFactory = new MultilingualTextEditorFactory(new MultilingualEntityInfo(strValueOf, productFieldType), multilingualEditorData);
                    AnalyticsTracker.INSTANCE.getClass();
                    AnalyticsTracker.navigator().open(editorFactory);
                    break;
                }
                break;
            default:
                PaymentStatusAdapter.PaymentStatusViewHolder paymentStatusViewHolder = (PaymentStatusAdapter.PaymentStatusViewHolder) obj;
                int bindingAdapterPosition = paymentStatusViewHolder.getBindingAdapterPosition();
                // -1 means the holder is not bound to a position
                Integer position = bindingAdapterPosition;
                if (bindingAdapterPosition == -1) {
                    position = null;
                }
                if (position != null) {
                    int iIntValue = position.intValue();
                    // The adapter is read from the holder at click time, so the status comes from
                    // the list that the holder is currently bound to.
                    PaymentStatusAdapter paymentStatusAdapter = (PaymentStatusAdapter) paymentStatusViewHolder.getBindingAdapter();
                    PaymentStatusClickHandler paymentStatusClickHandler = paymentStatusAdapter.getListener();
                    // Each of these checks can end the click silently: no listener, no status
                    // list, or a null entry at that index.
                    if (paymentStatusClickHandler != null) {
                        List list = paymentStatusAdapter.getStatuses();
                        PaymentStatus paymentStatus = list != null ? (PaymentStatus) list.get(iIntValue) : null;
                        if (paymentStatus != null) {
                            // The adapter's selection is updated before the listener is called, so
                            // the new selection is already in place when it runs.
                            paymentStatusAdapter.setSelectedStatus(paymentStatus);
                            paymentStatusClickHandler.invoke(paymentStatus);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
