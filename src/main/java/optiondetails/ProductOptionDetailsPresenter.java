/*
 * Presenter for the option details screen that keeps its own state, view and mode fields.
 * getState, setState, getMode, setMode and getView read or replace these fields. Loading saves the
 * option, fetches it for the product, and hands its type to the item policy. resetEvents clears
 * the tracker's events, and closeAndReset shows the content before doing the same.
 */
package optiondetails;

import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment;
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsView;

import optionrepository.GiftCardRepositoryProvider;
import app.product.options.ProductOptionDetails;
import app.product.model.OptionType;
import stock.ItemPolicy;
import app.api.AnalyticsTracker;

public final class ProductOptionDetailsPresenter extends ExistingOptionPresenter {
    /**
     * Replaced only by setState. The constructor also passes the initial state to super, but later
     * states are stored only here.
     */
    public ProductOptionDetails state4;

    public final ProductOptionDetailsFragment view;

    public OptionMode mode4;

    public final ItemPolicy typeHandler;

    public ProductOptionDetailsPresenter(final ProductOptionDetails initialState,
                                         final ProductOptionDetailsFragment view,
                                         final OptionMode mode,
                                         final ItemPolicy stateMachine) {
        super(initialState, view, mode);

        this.state4 = initialState;
        this.view = view;
        this.mode4 = mode;
        this.typeHandler = stateMachine;
    }

    @Override
    public void setState(final ProductOptionDetails state) {
        this.state4 = state;
    }

    @Override
    public void refresh() {
        super.refresh();

        // Hidden after the base refresh, so this call is the last to touch the button.
        this.view.hideAddValueButton();
    }

    @Override
    public ProductOptionDetails getState() {
        return state4;
    }

    @Override
    public void loadOption() {
        // Order matters: the option is saved, then fetched by product id, then its type goes to
        // typeHandler. state4.option must be non-null for the fetch and for getType.
        saveOption();
        GiftCardRepositoryProvider.fetchOption(
                this.state4.getProductId(), this.state4.getOption()
        );

        final OptionType optionType = this.state4.getOption().getType();
        this.typeHandler.handleType(optionType);
    }

    @Override
    public OptionMode getMode() {
        return mode4;
    }

    @Override
    public void resetEvents() {
        AnalyticsTracker.reset();
    }

    @Override
    public void closeAndReset() {
        this.view.showContent();
        AnalyticsTracker.reset();
    }

    @Override
    public void setMode(final OptionMode mode) {
        this.mode4 = mode;
    }

    @Override
    public ProductOptionDetailsView getView() {
        return view;
    }

    @Override
    public void updateMultiChoice() {
        // Runs the base update before finishing the screen and clearing focus from the title.
        super.updateMultiChoice();

        this.view.finishScreen();
        this.view.clearTitleFocus();
    }
}
