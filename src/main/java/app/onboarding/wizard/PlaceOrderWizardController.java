/*
 * Holds the place-order wizard bottom sheet fragment it was built with and a LogSink tagged
 * "Wizard / Test Order". Neither field changes after construction.
 */
package app.onboarding.wizard;

import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;

import com.ecwid.android.ui.dashboard.wizard.placeorderwizard.PlaceOrderWizardBottomSheetFragment;

public final class PlaceOrderWizardController {
    public final PlaceOrderWizardBottomSheetFragment fragment;
    public final LogSink wizardTracker;

    public PlaceOrderWizardController(PlaceOrderWizardBottomSheetFragment placeOrderWizardBottomSheetFragment) {
        this.fragment = placeOrderWizardBottomSheetFragment;
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        // This tag is the same one StarterSiteWizardHandler uses for its tracker.
        this.wizardTracker = new LogSink("Wizard / Test Order");
    }
}
