/*
 * Drives one shipping wizard page while it is attached: it listens on EventBus between onAttach
 * and onDetach, sets whether the page shows its top or bottom actions, and logs an analytics event
 * when shipping opens. For the USPS step, onAttach asks AccountSettingsManager to reload the
 * settings, and onProfileLoaded then picks the title, description and actions from whether any
 * USPS options exist.
 */
package app.shipping.wizard;

import androidx.fragment.app.FragmentActivity;

import com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages.WizardPageFragment;
import com.ecwid.android.ui.dashboard.wizard.viewelements.WizardView;

import app.starter.webview.SetupStep;
import app.profile3.AccountSettingsManager;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsProperty;
import app.analytics.Screen;

import app.profile.events.AccountSettingsUpdated;

import com.ionos.ecommerce.R;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.wizard.WizardNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class WizardPageHandler implements WizardNavigator {
    public final WizardPageFragment wizardPage;

    public final ShippingWizardFlags flags;

    public final Analytics2 analytics;

    public WizardPageHandler(WizardPageFragment wizardPage) {
        this.wizardPage = wizardPage;

        flags = ShippingWizardFlags.instance;

        analytics = Analytics2.INSTANCE;
    }

    @Override
    public void onAttach() {
        // Registering comes first: onProfileLoaded is sticky, so the last AccountSettingsUpdated
        // already posted is delivered at once, and the reloaded settings arrive later as another
        // event.
        EventBus.getDefault().register(this);

        WizardPageFragment wizardPage = this.wizardPage;
        // Only the three listed steps change anything; other steps leave the page as it is.
        switch (wizardPage.getWizardStep().state) {
            case SET_UP_USPS:
                // Reload using the default arguments
                AccountSettingsManager.INSTANCE.requestSettings();
                break;

            case CHOOSE_SHIPPING:
                ShippingWizardFlags flags = this.flags;
                // Before a choice only the top actions show, and after it only the bottom ones.
                wizardPage.setTopActionsVisible(!flags.shippingChosen);
                wizardPage.setBottomActionsVisible(flags.shippingChosen);
                break;

            case CHOOSE_PICKUP:
                flags = this.flags;
                wizardPage.setTopActionsVisible(!flags.pickupChosen);
                wizardPage.setBottomActionsVisible(flags.pickupChosen);
                break;
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStepChanged(FragmentActivity host, String wizardType) {
    }

    @Override
    public void onShippingOpened(FragmentActivity host) {
        // Tags the event with the onboarding screen's name under the screen-name property.
        Pair<String, String> param = TuplesKt.to(AnalyticsProperty.SCREEN_NAME.getPropertyName(),
                Screen.ONBOARD.getScreenName());
        this.analytics.trackGlobalEvent(AnalyticsEvent.OPEN_SHIPPING.getEventName(), param);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onProfileLoaded(AccountSettingsUpdated event) {
        WizardPageFragment wizardPage = this.wizardPage;
        // Sticky delivery reaches this page at any step, so every step other than SET_UP_USPS
        // ignores the event.
        if (wizardPage.getWizardStep().state != SetupStep.SET_UP_USPS) return;

        // Example: with no USPS options the page gets the setup title and description and top
        // actions; with one or more it gets the edit texts and bottom actions.
        boolean uspsEmpty = event.accountSettings.uspsShippingOptions().isEmpty();
        boolean isEdit = !uspsEmpty;

        int title = isEdit ? R.string.shipping_wizard_set_up_usps_edit_title : R.string.shipping_wizard_set_up_usps_title;
        int description = isEdit ? R.string.shipping_wizard_set_up_usps_edit_description : R.string.shipping_wizard_set_up_usps_description;

        WizardView wizardView = wizardPage.wizardView;

        wizardView.setTitle(title);
        wizardView = wizardPage.wizardView;

        wizardView.setDescription(description);

        wizardPage.setTopActionsVisible(uspsEmpty);
        wizardPage.setBottomActionsVisible(isEdit);
    }
}
