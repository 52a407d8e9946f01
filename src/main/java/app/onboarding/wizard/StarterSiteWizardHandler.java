/*
 * Implements the wizard navigator for the starter-site step, where only the action button does
 * anything. A click logs the button's string resource to the wizard LogSink and sends a global
 * OPEN_SITE analytics event tagged with the onboarding screen name. It then opens the store's
 * admin URL on the starter-site edit page through the Chrome tab helper. Link clicks and dismissal
 * are ignored.
 */
package app.onboarding.wizard;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsProperty;
import app.api.AnalyticsTracker;
import app.analytics.Screen;
import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;
import com.ionos.ecommerce.R;
import app.wizard.WizardNavigator;

import com.ecwid.android.utils.ChromeTabEcwidAdminHelper;

import kotlin.Pair;
import kotlin.TuplesKt;

import app.profile3.AccountSettingsManager;

import sso.links.SettingsLinks;

public final class StarterSiteWizardHandler implements WizardNavigator {
    public final AnalyticsTracker eCommerceAnalytics = AnalyticsTracker.instance;
    public final LogSink wizardTracker;

    public StarterSiteWizardHandler() {
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        this.wizardTracker = new LogSink("Wizard / Test Order");
    }

    @Override
    public final void onLinkClick(FragmentActivity fragmentActivity, String link) {
    }

    @Override
    public final void onActionClick(FragmentActivity fragmentActivity) {
        this.wizardTracker.track(R.string.place_order_wizard_place_test_order_button);
        String eventName = AnalyticsEvent.OPEN_SITE.getEventName();
        // The event carries a single property, which maps the screen-name key to the onboarding
        // screen's name.
        Pair[] pairs = {TuplesKt.to(AnalyticsProperty.SCREEN_NAME.getPropertyName(), Screen.ONBOARD.getScreenName())};
        AnalyticsTracker.trackGlobalEvent(eventName, pairs);
        // The settings are read from the AccountSettingsManager singleton at click time, and the
        // false flag is passed to storeUrlForAdmin as given.
        String url = AccountSettingsManager.INSTANCE.getSettings().storeUrlForAdmin(false);
        ChromeTabEcwidAdminHelper helper = ChromeTabEcwidAdminHelper.INSTANCE;
        helper.openEditPage(fragmentActivity, url, SettingsLinks.SettingsScreen.EDIT_STARTER_SITE);
    }

    @Override
    public final void onDismissed() {
    }
}
