/*
 * Answers the terms prompt by opening screens on the modal navigator. Accepting opens the privacy
 * policy route. Dismissing opens a screen for the terms-of-service URL, read from app resources,
 * with null as its second value.
 */
package app.di13;

import app.di10.AppResources;
import app.di10.StringIds;

import app.di6.TermsCallbacks;

import app.modal2.NavigatorType;

import app.api.AnalyticsTracker;

import app.navigation.PrivacyPolicyRoute;
import app.navigation.StringPairScreen;

public final class LegalNavigator implements TermsCallbacks {
    @Override // app.di6.TermsCallbacks
    public final void onAccept() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(new PrivacyPolicyRoute());
    }

    @Override // app.di6.TermsCallbacks
    public final void onDismiss() {
        AnalyticsTracker.navigator(NavigatorType.MODAL).navigateTo(new StringPairScreen(AppResources.INSTANCE.getString(StringIds.terms_of_service_url), null));
    }
}
