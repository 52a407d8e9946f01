/*
 * Wraps one PaywallFactory, exposed as repository, for passing into SignInViewModel.
 */
package app.paywall2;

import app.paywall.di.PaywallFactory;

public final class SignInDependencies {
    public final PaywallFactory repository;

    public SignInDependencies(PaywallFactory paywallFactory) {
        this.repository = paywallFactory;
    }
}
