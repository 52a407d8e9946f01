package clicklisteners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingFragment;
import com.ecwid.android.ui.product.options.creating.view.ProductOptionCreatingView;

import core.AppState;
import core.PlanChecks;
import core.UpdatedReportsScreen;

import app.core2.PlanManager;

import app.modal2.NavigatorType;

import navigator.Navigator;

import reports.ReportsScreen;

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
                boolean legacyMode = AppState.isLegacyMode();
                boolean planSupportsUpdatedReports = PlanChecks.supportsUpdatedReports(AppState.settings.plan);
                // Updated reports where available, otherwise the store reports screen
                if (!legacyMode && AppState.updatedReportsEnabled && planSupportsUpdatedReports) {
                    Navigator.router(NavigatorType.MODAL).navigateTo(new UpdatedReportsScreen());
                } else {
                    Navigator.router(NavigatorType.MODAL).navigateTo(new ReportsScreen("store"));
                }
                return;
        }
    }
}
