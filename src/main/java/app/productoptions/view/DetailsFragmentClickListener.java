/*
 * Click handler that asks the interactor of the option details screen to add a choice, unless the
 * fragment's presenter reports that it is busy.
 */
package app.productoptions.view;

import android.view.View;

import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment;

import optiondetails.ProductOptionContract;

import app.product.options.OptionDetailsPresenter;

public final class DetailsFragmentClickListener implements View.OnClickListener {
    public final ProductOptionDetailsFragment fragment;

    public DetailsFragmentClickListener(ProductOptionDetailsFragment fragment)
    {
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        OptionDetailsPresenter presenter = fragment.getPresenter();
        // A busy presenter or a null interactor drops the click, so taps made while work is
        // running add nothing.
        if (!presenter.isBusy()) {
            ProductOptionContract optionView = presenter.getInteractor();
            if (optionView != null) {
                optionView.addChoice();
            }
        }
    }
}
