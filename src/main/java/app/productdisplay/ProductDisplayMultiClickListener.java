/*
 * Sends a click to one of three screens, chosen by the integer kind fixed at construction. The
 * shared host is cast to the fragment type that kind expects.
 */
package app.productdisplay;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ecwid.android.features.inapps.impl.plandetails.InAppsPlanDetailsFragment;
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel;
import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.ui.product.files.ProductFilesFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.product.files.ProductFilesPresenterImpl;

public final class ProductDisplayMultiClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewBindingFragmentTemplate host;

    public ProductDisplayMultiClickListener(BaseViewBindingFragmentTemplate host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 applies the colour from ribbonColorThreePicker on a ProductDisplayFragment. Kind
        // 1 sends a subscribe event to the parent's PlanDetailsViewModel from an
        // InAppsPlanDetailsFragment. Any other value retries on a ProductFilesFragment.
        switch (kind) {
            case 0: ((ProductDisplayFragment) host).onRibbonColorSelected(((ProductDisplayFragment) host).ribbonColorThreePicker.getRibbonColor()); break;
            case 1: new ViewModelProvider(((InAppsPlanDetailsFragment) host).requireParentFragment()).get(PlanDetailsViewModel.class).sendChildEvent(PlanDetailsViewModel.PlanDetailsEvent.SubscribeButtonClickEvent.INSTANCE); break;
            default: {
                ProductFilesPresenterImpl filesPresenter = ((ProductFilesFragment) host).presenter;
                // The retry runs only while the presenter has a view attached, so a tap that
                // arrives after the view is detached does nothing.
                if (filesPresenter.view != null) {
                    filesPresenter.onRetry();
                }
                break;
            }
        }
    }
}
