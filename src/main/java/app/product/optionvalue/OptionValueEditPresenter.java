/*
 * Edits one value of a product option. bind reads the value the view's product, option and
 * position point to, builds a ProductOptionValueDetails state, chooses an add or remove action and
 * fills the view. applyChanges copies the name and price from the view into the value and commits
 * through the action. saveOption puts the view's option into the state and saves it through
 * GiftCardRepositoryProvider. The EventBus handlers, live from bind until unbind, turn save
 * results into feedback, messages, analytics calls and a state refresh. state, view and valueModel
 * are shared by every method, so bind must run first.
 */
package app.product.optionvalue;

import app.api.AnalyticsTracker;
import app.cart.VariantId;
import app.format.FormatterRegistry;
import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;
import binding.Bindable;
import app.product.model.ProductOptionType;
import app.product.options.ProductOptionDetails;
import optionrepository.GiftCardRepositoryProvider;
import constants.OptionValueConstants;
import productoptions2.AddOptionValueAction;
import productoptions2.OptionValueAction;
import productoptions2.ProductOptionValueDetails;
import productoptions2.RemoveOptionValueAction;
import optionvalue.OptionView2;
import app.product.sync.ProductsModel;
import app.products.events.ProductUpdated;
import app.search.FeedbackEvent;
import app.search.OrdersListView;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.data.products.objects.ProductOptionValue;
import com.ecwid.android.products.model.events.updating.ProductUpdateError;

import org.greenrobot.eventbus.ThreadMode;
import org.koin.core.context.GlobalContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Reflection;

public final class OptionValueEditPresenter implements Bindable {
    /**
     * Holds the option position, product id, option, value and value index. It is replaced with
     * copies by updateOption, applyChanges and onValueUpdatedError. applyChanges and
     * onModifierTypeChanged also edit the ProductOptionValue inside it in place.
     */
    public ProductOptionValueDetails state;
    /**
     * Set in bind and cleared in unbind, so handlers that check it skip view work after unbind.
     */
    public OptionView2 view;
    /**
     * Set in bind: AddOptionValueAction for an unplaced or unnamed value, RemoveOptionValueAction
     * otherwise.
     */
    public OptionValueAction valueModel;
    /**
     * Set by the screen's "Set as default"; the save makes the value the option's default.
     */
    public boolean setAsDefault;
    public final LogSink logger;
    /**
     * Resolved from the Koin global context once, when the presenter is constructed.
     */
    public final AnalyticsTracker analytics = (AnalyticsTracker) xe.b_2.a(GlobalContext.INSTANCE)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);

    public OptionValueEditPresenter() {
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        this.logger = new LogSink("Product Option Details / Value");
    }

    @Override
    public final void unbind() {
        // Unregistering stops delivery to the handlers below before the view reference is dropped.
        EventBus.getDefault().unregister(this);
        this.view = null;
    }

    public final void bind(Object obj) {
        OptionView2 optionValueView = (OptionView2) obj;
        // The presenter is registered before any state is built, so the handlers may run from here
        // on.
        EventBus.getDefault().register(this);
        this.view = optionValueView;
        long productId = optionValueView.getProductId();
        ProductOption option = optionValueView.getOption();
        int valueIndex = optionValueView.getPosition();
        ProductOptionValue value;
        // A position inside the choices list loads that choice, trying
        // GiftCardRepositoryProvider.findChoice first and then the option's own list. A position
        // of -1 or past the end creates an empty value with a 0.0 modifier. For example, position
        // 5 with 3 choices gives a new empty value.
        if (valueIndex != -1 && valueIndex < option.getChoices().size()) {
            value = GiftCardRepositoryProvider.findChoice(valueIndex, productId, option);
            if (value == null) {
                value = option.getChoices().get(valueIndex);
            }
        } else {
            value = new ProductOptionValue("", 0.0d, ProductOptionValue.ModifierType.defaultType, false);
        }
        // Only -1 triggers the indexOfChoice lookup. Any other given position is kept as is, so 5
        // stays 5 even when the option has 3 choices.
        int position = valueIndex != -1 ? valueIndex : GiftCardRepositoryProvider.indexOfChoice(productId, option, value);
        int optionPosition = GiftCardRepositoryProvider.indexOfOption(productId, option);
        this.state = new ProductOptionValueDetails(new ProductOptionDetails(optionPosition, productId, option), value, position);
        // view was just assigned from the argument, so this branch runs whenever bind gets this
        // far.
        if (this.view != null) {
            ProductOptionValueDetails productOptionValueDetails = this.state;
            if (productOptionValueDetails == null) {
                productOptionValueDetails = null;
            }
            // A -1 index or empty text picks the add action. For example, index 2 with text "Red"
            // picks the remove action.
            if (productOptionValueDetails.getPosition() == -1 || productOptionValueDetails.getOptionValue().getText().isEmpty()) {
                ProductOptionValueDetails productOptionValueDetails3 = this.state;
                this.valueModel = new AddOptionValueAction(optionValueView, productOptionValueDetails3 != null ? productOptionValueDetails3 : null);
            } else {
                ProductOptionValueDetails productOptionValueDetails4 = this.state;
                this.valueModel = new RemoveOptionValueAction(optionValueView, productOptionValueDetails4 != null ? productOptionValueDetails4 : null);
            }
        }
        OptionValueAction optionValueAction = this.valueModel;
        OptionValueAction optionValueAction2 = optionValueAction == null ? null : optionValueAction;
        // From here on the view is taken from the action and filled from the action's details.
        OptionView2 actionView = optionValueAction2.getView();
        // The delete control is hidden when the value is the option's default.
        actionView.setDeleteVisible(!optionValueAction2.getDetails().getOptionValue().isDefault());
        actionView.setValueName(optionValueAction2.getDetails().getOptionValue().getText());
        ProductOptionValue productOptionValue = optionValueAction2.getDetails().getOptionValue();
        // Both indexes point into OptionValueConstants lists. A modifier of 0 counts as positive
        // and shows "+"; -5.0 selects "-".
        int typeIndex = OptionValueConstants.INSTANCE.getModifierTypeSymbols().indexOf(productOptionValue.getPriceModifierType().symbol());
        int signIndex = OptionValueConstants.INSTANCE.getSigns().indexOf(productOptionValue.getPriceModifier() >= 0.0d ? "+" : "-");
        FormatterRegistry.currencyFormatter.apply(productOptionValue.getPriceModifier());
        actionView.bindValue(typeIndex, signIndex, productOptionValue.getPriceModifier());
        ProductOption productOption = optionValueAction2.getDetails().getOptionDetails().getOption();
        // The default label is shown for required options and for checkbox options, and never
        // hidden here.
        if (productOption.getRequired() || productOption.getType() == ProductOptionType.CHECKBOX) {
            actionView.showDefaultLabel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onValueDeletedError(VariantId event) {
        OptionView2 optionValueView = this.view;
        if (optionValueView != null) {
            optionValueView.showDeleteLastValueError();
        }
        OrdersListView ordersListView = this.view;
        if (ordersListView != null) {
            ordersListView.showFeedback(FeedbackEvent.REJECT);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onValueSaved(ProductUpdated event) {
        OrdersListView ordersListView = this.view;
        if (ordersListView != null) {
            ordersListView.showFeedback(FeedbackEvent.CONFIRM);
        }
        this.analytics.getClass();
        AnalyticsTracker.track();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onValueUpdatedError(ProductUpdateError event) {
        OptionView2 optionValueView = this.view;
        // With no view bound, the error is ignored entirely, analytics included.
        if (optionValueView == null) {
            return;
        }
        optionValueView.showEditor();
        ProductUpdateError.ErrorType errorType = event.getErrorType();
        AnalyticsTracker analyticsTracker = this.analytics;
        // A plan restriction is tracked and shows the upgrade dialog. Nothing else follows: no
        // price error and no state refresh.
        if (errorType == ProductUpdateError.ErrorType.MERCHANT_PLAN_RESTRICTION) {
            analyticsTracker.getClass();
            AnalyticsTracker.track();
            optionValueView.showUpgradeDialog();
            return;
        }
        Throwable error = event.getThrowable();
        // A missing product is only tracked, with no message and no refresh.
        if (error instanceof ProductUpdateError.ProductNotFoundException) {
            analyticsTracker.getClass();
            AnalyticsTracker.track();
            return;
        }
        // A network cause shows the network error and is tracked. It does not return, so the price
        // error, refresh and negative feedback below still follow.
        if (error.getCause() instanceof IOException) {
            optionValueView.showNetworkError();
            analyticsTracker.getClass();
            AnalyticsTracker.track();
        }
        optionValueView.showPriceError();
        // When the event's product has options, the option at the stored option position replaces
        // the one in the state.
        List<ProductOption> list = event.product.getOptions();
        if (list != null) {
            ProductOptionValueDetails productOptionValueDetails = this.state;
            if (productOptionValueDetails == null) {
                productOptionValueDetails = null;
            }
            updateOption(list.get(productOptionValueDetails.getOptionDetails().getPosition()));
        }
        ProductOptionValueDetails productOptionValueDetails2 = this.state;
        if (productOptionValueDetails2 == null) {
            productOptionValueDetails2 = null;
        }
        ProductsModel productsModel = GiftCardRepositoryProvider.productsModel;
        ProductOptionDetails refreshedDetails = productOptionValueDetails2.getOptionDetails();
        // Recomputes the value's index against the option now in the state. The action then gets
        // these details before the negative feedback is shown.
        this.state = productOptionValueDetails2.copy(refreshedDetails, productOptionValueDetails2.getOptionValue(), GiftCardRepositoryProvider.indexOfChoice(refreshedDetails.getProductId(), refreshedDetails.getOption(), productOptionValueDetails2.getOptionValue()));
        OptionValueAction optionValueAction = this.valueModel;
        if (optionValueAction == null) {
            optionValueAction = null;
        }
        ProductOptionValueDetails productOptionValueDetails3 = this.state;
        optionValueAction.setDetails(productOptionValueDetails3 != null ? productOptionValueDetails3 : null);
        optionValueView.showFeedback(FeedbackEvent.REJECT);
    }

    public final void saveOption() {
        OptionView2 optionValueView = this.view;
        ProductOption option = optionValueView != null ? optionValueView.getOption() : null;
        ProductOptionValueDetails productOptionValueDetails = this.state;
        // Without a product id, the save is only tracked and nothing is written.
        if ((productOptionValueDetails != null ? productOptionValueDetails : null).getOptionDetails().hasNoProductId()) {
            this.analytics.getClass();
            AnalyticsTracker.track();
            return;
        }
        // No view means no option to take, so nothing is saved.
        if (option == null) {
            return;
        }
        // The view's option goes into the state, and the action receives the same details. The
        // save then reads position, product id and option back from the action.
        updateOption(option);
        OptionValueAction optionValueAction = this.valueModel;
        if (optionValueAction == null) {
            optionValueAction = null;
        }
        ProductOptionValueDetails productOptionValueDetails2 = this.state;
        optionValueAction.setDetails(productOptionValueDetails2 != null ? productOptionValueDetails2 : null);
        OptionValueAction optionValueAction2 = this.valueModel;
        OptionValueAction optionValueAction3 = optionValueAction2 == null ? null : optionValueAction2;
        optionValueAction3.getClass();
        ProductsModel productsModel = GiftCardRepositoryProvider.productsModel;
        ProductOptionDetails optionDetails = optionValueAction3.getDetails().getOptionDetails();
        long productId = optionDetails.getProductId();
        GiftCardRepositoryProvider.saveOption(optionDetails.getPosition(), productId, optionDetails.getOption());
    }

    public final void applyChanges() {
        OptionView2 optionValueView = this.view;
        if (optionValueView != null) {
            // The editor is hidden before the name is checked. A rejected name shows it again
            // below.
            optionValueView.hideEditor();
        }
        ProductOptionValueDetails productOptionValueDetails = this.state;
        if (productOptionValueDetails == null) {
            productOptionValueDetails = null;
        }
        ProductOptionValue productOptionValue = productOptionValueDetails.getOptionValue();
        OptionView2 nameView = this.view;
        String valueName = nameView != null ? nameView.getValueName() : null;
        // With no view or no name, the method returns without changing the value.
        if (valueName == null) {
            return;
        }
        OptionValueAction optionValueAction = this.valueModel;
        if (optionValueAction == null) {
            optionValueAction = null;
        }
        // onTextEntered decides whether the name is accepted. On false, the value keeps its old
        // text and price and the editor reopens.
        if (!optionValueAction.onTextEntered(valueName)) {
            OptionView2 invalidNameView = this.view;
            if (invalidNameView != null) {
                invalidNameView.showEditor();
                return;
            }
            return;
        }
        // The value object is edited in place, so the one held in the state changes before the
        // copy below.
        productOptionValue.setText(valueName);
        OptionView2 priceView = this.view;
        // With no view, the modifier is set to 0.0.
        productOptionValue.setPriceModifier(priceView != null ? priceView.getPrice() : 0.0d);
        // The flag can only set default to true. A false flag leaves the value's current default
        // as it was.
        if (this.setAsDefault) {
            productOptionValue.setDefault(true);
        }
        ProductOptionValueDetails productOptionValueDetails2 = this.state;
        // The copy keeps the option details and position and carries the edited value. The action
        // receives it before commit.
        ProductOptionValueDetails productOptionValueDetailsA = productOptionValueDetails2.copy(productOptionValueDetails2.getOptionDetails(), productOptionValue, productOptionValueDetails2.getPosition());
        this.state = productOptionValueDetailsA;
        OptionValueAction optionValueAction2 = this.valueModel;
        if (optionValueAction2 == null) {
            optionValueAction2 = null;
        }
        optionValueAction2.setDetails(productOptionValueDetailsA);
        optionValueAction2.commit();
        OrdersListView ordersListView = this.view;
        if (ordersListView != null) {
            ordersListView.showFeedback(FeedbackEvent.CONFIRM);
        }
    }

    public final void onModifierTypeChanged(ProductOptionValue.ModifierType modifierType) {
        OptionView2 optionValueView = this.view;
        // The current view price, or 0.0 without a view, is written into the value before any
        // clamping.
        double priceModifier = optionValueView != null ? optionValueView.getPrice() : 0.0d;
        ProductOptionValueDetails productOptionValueDetails = this.state;
        if (productOptionValueDetails == null) {
            productOptionValueDetails = null;
        }
        ProductOptionValue productOptionValue = productOptionValueDetails.getOptionValue();
        productOptionValue.setPriceModifier(priceModifier);
        // A null type keeps the value's current modifier type.
        if (modifierType == null) {
            ProductOptionValueDetails productOptionValueDetails2 = this.state;
            modifierType = (productOptionValueDetails2 != null ? productOptionValueDetails2 : null).getOptionValue().getPriceModifierType();
        }
        // For a percent type, an amount below -100 is replaced by -100 in both view and value; -150
        // becomes -100.
        if (modifierType.isPercent() && priceModifier < -100.0d) {
            OptionView2 percentView = this.view;
            if (percentView != null) {
                percentView.resetPercent(-100.0d);
            }
            priceModifier = -100.0d;
        }
        ProductOptionValueDetails productOptionValueDetails3 = this.state;
        if (productOptionValueDetails3 == null) {
            productOptionValueDetails3 = null;
        }
        // The type and the possibly clamped amount are both written back to the value in the
        // state.
        productOptionValueDetails3.getOptionValue().setPriceModifierType(modifierType);
        ProductOptionValueDetails productOptionValueDetails4 = this.state;
        (productOptionValueDetails4 != null ? productOptionValueDetails4 : null).getOptionValue().setPriceModifier(priceModifier);
    }

    /**
     * Replaces only the option inside the state. The option position, product id, value and value
     * index are kept.
     */
    public final void updateOption(ProductOption productOption) {
        ProductOptionValueDetails productOptionValueDetails = this.state;
        ProductOptionValueDetails productOptionValueDetails2 = productOptionValueDetails == null ? null : productOptionValueDetails;
        ProductOptionDetails optionDetails = productOptionValueDetails2.getOptionDetails();
        ProductOptionDetails productOptionDetailsA = optionDetails.copy(optionDetails.getPosition(), optionDetails.getProductId(), productOption);
        ProductOptionValueDetails productOptionValueDetails3 = this.state;
        this.state = productOptionValueDetails3.copy(productOptionDetailsA, productOptionValueDetails3.getOptionValue(), productOptionValueDetails3.getPosition());
    }
}
