/*
 * One click listener serves two different screens. The integer kind, fixed at construction,
 * chooses which action a tap runs.
 */
package app.productdisplay;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ecwid.android.features.inapps.impl.plandetails.InAppsPlanDetailsFragment;
import com.ecwid.android.features.inapps.impl.plandetails.PlanDetailsViewModel;
import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

public final class ProductDisplayClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewBindingFragmentTemplate host;

    public ProductDisplayClickListener(BaseViewBindingFragmentTemplate host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 needs host to be a ProductDisplayFragment and applies the colour of its
        // ribbonColorTwoPicker. Every other value needs an InAppsPlanDetailsFragment and sends a
        // terms-click event to the PlanDetailsViewModel of its parent fragment. A host of the
        // other type throws ClassCastException.
        switch (kind) {
            case 0: ((ProductDisplayFragment) host).onRibbonColorSelected(((ProductDisplayFragment) host).ribbonColorTwoPicker.getRibbonColor()); break;
            default: new ViewModelProvider(((InAppsPlanDetailsFragment) host).requireParentFragment()).get(PlanDetailsViewModel.class).sendChildEvent(PlanDetailsViewModel.PlanDetailsEvent.TermsClickEvent.INSTANCE); break;
        }
    }
}
