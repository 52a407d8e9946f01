/*
 * Routes a tap by action code across three fragment kinds. Code 0 returns the option-creating
 * screen to its custom options state. Code 1 deletes or discards the gift card value being edited.
 * Other codes post a variation image update event and rebuild the layout. The target is cast in
 * each branch, so the code must match the fragment passed in.
 */
package clicklisteners;

import android.view.View;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;
import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingView;
import com.ecwid.android.ui.product.options.optionvalue.giftcard.GiftCardValueFragment;
import com.ecwid.android.ui.product.variation.VariationImageFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import events.EventDispatcher;

import variationevents.VariationImageUpdatedEvent;

import optionrepository.GiftCardRepositoryProvider;

import s80.GiftCardValuePresenter;

import productoptions2.ProductOptionValueDetails;

import navigator.Navigator;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductOptionRemoveClickListener implements View.OnClickListener {

    public final BaseViewBindingFragmentTemplate target;
    public final int action;

    public ProductOptionRemoveClickListener(BaseViewBindingFragmentTemplate target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                final ProductOptionCreatingView productOptionCreatingView = ((ProductOptionCreatingFragment) this.target).presenter.view;
                if (productOptionCreatingView != null) {
                    productOptionCreatingView.showCustomOptionsState();
                }
                return;
            case 1:
                final GiftCardValuePresenter presenter = ((GiftCardValueFragment) this.target).presenter;
                final ProductOptionValueDetails details = presenter.getValueDetails();
                // There are three outcomes. When not editing, the screen just closes. When the
                // option's position is not -1, the value is removed through the repository by
                // product id. Otherwise the change stays local to the option.
                if (!presenter.isEditing()) {
                    Navigator.back();
                } else if (details.getOptionDetails().getPosition() != -1) {
                    GiftCardRepositoryProvider.removeValue(details.getOptionDetails().getProductId(),
                            details.getOptionDetails().getOption(), details.getOptionValue());
                } else {
                    // Not saved yet: drop the value from the option's local choices
                    final List list = CollectionsKt.toMutableList((Collection) details.getOptionChoices());
                    list.remove(details.getOptionValue());
                    final ProductOption option = details.getOptionDetails().getOption();
                    option.setChoices(list);
                    // Removing the default choice moves the default to the first remaining one.
                    // For example, taking A (default) out of A, B, C leaves B at index 0 as the
                    // new default. If no choices remain, no default is set.
                    if (details.getOptionValue().isDefault() && !list.isEmpty()) {
                        option.setDefaultChoice(0);
                        CollectionsKt.first(option.getChoices()).setDefault(true);
                    }
                    final GiftCardValueFragment valueFragment = presenter.view;
                    if (valueFragment != null) {
                        // The updated option is handed back through the fragment, and nothing is
                        // stored here.
                        valueFragment.returnResult(option);
                    }
                }
                return;
            default:
                final EventDispatcher eventDispatcher = EventDispatcher.getDefault();

                final VariationImageFragment variationImageFragment = (VariationImageFragment) this.target;
                final long productId = variationImageFragment.getArgumentProductId();
                final long variationId = variationImageFragment.getArgumentVariationId();

                // The event carries the product and variation ids read from the fragment's
                // arguments and is posted before the layout is rebuilt.
                eventDispatcher.post(new VariationImageUpdatedEvent(productId, variationId));

                variationImageFragment.setupLayout();
                return;
        }
    }
}
