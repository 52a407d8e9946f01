/*
 * Presenter for the option details screen that overrides the base presenter's update hooks. It
 * hides the title, dropdown and add-value controls, and shows the option's choices with the
 * adapter out of edit mode. Adding or editing a choice opens the value screen in the modal
 * navigator for the fragment's current option. Both do nothing when the fragment has no option.
 */
package optiondetails;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.data.products.objects.ProductOptionValue;
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment;

import app.modal2.NavigatorType;
import app.product.options.ProductOptionDetails;
import app.productoptions.view.ProductOptionValuesAdapter;
import app.navigation.ProductOptionValueScreen;
import app.api.AnalyticsTracker;
import app.views.ViewUtils;

import java.util.List;

public final class ProductOptionDetailsHandler extends BaseOptionPresenter {
    @Override
    public void editChoice(final int choiceId) {
        final ProductOption option = this.getFragment().getProductOption();
        if (option == null) {
            return;
        }
        final long optionId = this.getFragment().getOptionId();

        final ProductOptionValueScreen screen =
                new ProductOptionValueScreen(optionId, option, choiceId, true);

        AnalyticsTracker.getRouter(NavigatorType.MODAL).navigateTo(screen);
    }

    @Override
    public void addChoice() {
        final ProductOption option = this.getFragment().getProductOption();
        if (option == null) {
            return;
        }
        final long optionId = this.getFragment().getOptionId();

        final ProductOptionValueScreen screen =
                new ProductOptionValueScreen(optionId, option, -1, true);

        AnalyticsTracker.getRouter(NavigatorType.MODAL).navigateTo(screen);
    }

    @Override
    public void updateTitle() {
        ViewUtils.hide(this.getFragment().titleWidget);
        this.getFragment().updateDividerVisibility();
    }

    @Override
    public void updateRequiredSwitch() {
        this.getFragment().showLoading();
        ((ProductOptionDetailsFragment.ValuesView) this.getDetailsView()).refreshValueAdapter();
    }

    @Override
    public void updateMultiChoice() {
        final ProductOptionDetailsFragment.ValuesView callbacks =
                (ProductOptionDetailsFragment.ValuesView) this.getDetailsView();
        callbacks.setChoicesVisible(false);
    }

    @Override
    public void updateChoices() {
        // The state's option choices replace the view's values. The adapter, when present, then
        // leaves edit mode and redraws all rows; a null adapter skips only that step.
        final ProductOptionDetailsFragment.ValuesView detailsView =
                (ProductOptionDetailsFragment.ValuesView) this.getDetailsView();

        final List<ProductOptionValue> choices =
                this.getState().getOption().getChoices();
        detailsView.setValues(choices);

        final ProductOptionValuesAdapter valuesAdapter = this.getFragment().getValuesAdapter();
        if (valuesAdapter != null) {
            valuesAdapter.editMode = false;
            valuesAdapter.notifyDataSetChanged();
        }

        this.getFragment().showEmptyState();

        ViewUtils.hide(this.getFragment().dropdownWidget);
        // The divider is recomputed after the dropdown is hidden, as updateTitle does after hiding
        // the title.
        this.getFragment().updateDividerVisibility();
    }

    @Override
    public void updateButtons() {
        this.getFragment().hideAddValueButton();
    }

    /**
     * State, fragment and mode go only to the base presenter; this class keeps no fields of its
     * own.
     */
    public ProductOptionDetailsHandler(
            final ProductOptionDetails state,
            final ProductOptionDetailsFragment fragment,
            final OptionMode mode
    ) {
        super(state, fragment, mode);
    }
}
