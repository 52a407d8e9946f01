/*
 * One listener class serves two screens, and the action code passed with the target fragment picks
 * which. Action 0 expects a ProductOptionCreatingFragment and either opens an upgrade dialog or
 * creates a FILES option. Any other code ignores the target and opens a reports screen through the
 * modal router. If code 0 is paired with another fragment type, the cast throws
 * ClassCastException.
 */
package clicklisteners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;
import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingView;

import featureflags.FeatureFlags;

import app.di10.ReportsStoreTab;

import app.core2.PlanManager;

import app.modal2.NavigatorType;

import navigator.Navigator;

import app.reports.view.ReportsDetailFragmentFactory;

import creatingpresenter.ProductOptionCreatingPresenter;


import productoptions.ProductOptionType;

public final class FileUploadOptionClickListener implements View.OnClickListener {
    public final Fragment target;

    public final int action;

    public FileUploadOptionClickListener(Fragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ProductOptionCreatingPresenter presenter = ((ProductOptionCreatingFragment) this.target).presenter;
                // Trial plans get the upgrade dialog instead of the option. If the presenter has
                // no view, the tap does nothing.
                if (PlanManager.isTrialPlan()) {
                    ProductOptionCreatingView productOptionCreatingView = presenter.view;
                    if (productOptionCreatingView != null) {
                        productOptionCreatingView.openUpgradeDialog();
                    }
                } else {
                    presenter.createNamedOption(ProductOptionType.FILE_UPLOAD.getName(), app.product.model.ProductOptionType.FILES);
                }
                return;
            default:
                // The dashboard's rule for the new reports: a paid shop plan with the new reports' flag on.
                boolean legacyMode = FeatureFlags.INSTANCE.isFreePlan();
                boolean planSupportsUpdatedReports = FeatureFlags.INSTANCE.isShopPlan();
                // Updated reports where available, otherwise the store reports screen
                if (!legacyMode && FeatureFlags.INSTANCE.isNewReportsEnabled() && planSupportsUpdatedReports) {
                    // Reached, for example, by a shop plan that is not free and has the new
                    // reports flag on. A free plan takes the else branch whatever the flag says.
                    Navigator.router(NavigatorType.MODAL).navigateTo(new ReportsStoreTab());
                } else {
                    Navigator.router(NavigatorType.MODAL).navigateTo(new ReportsDetailFragmentFactory("store"));
                }
                return;
        }
    }
}
