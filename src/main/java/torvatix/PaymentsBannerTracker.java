/*
 * Sends a screen analytics event for the payments banner with labels derived from a
 * LightspeedPaymentsBannerState. Construction fixes a table of merchant labels.
 * trackPaymentsBanner resolves a banner type twice: once from the state itself and once through
 * the companion resolver. It returns silently when the second type has no label, and otherwise
 * sends merchant_type plus, unless the banner is closed, banner_type.
 */
package torvatix;

import app.analytics.Analytics2;
import app.analytics.AnalyticsManager;
import app.promo2.LightspeedPaymentsBannerState;
import app.promo2.BannerType;

import java.util.EnumMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PaymentsBannerTracker {

    public final AnalyticsManager.ScreenTracker analytics;

    public final EnumMap merchantTypeLabels;

    public PaymentsBannerTracker(Analytics2 analytics) {
        this.analytics = new AnalyticsManager.ScreenTracker(null);
        // Only these three merchant types have labels. Any other resolved type makes
        // trackPaymentsBanner send nothing.
        EnumMap labels = new EnumMap<>(BannerType.class);
        MapsKt.putAll(labels,
                new Pair[]{
                        new Pair(BannerType.NEW_USER, "new_merchant"), new Pair(BannerType.ACTIVE_USER, "launched_merchant"), new Pair(BannerType.NOT_CONFIGURED, "lspayment_connection_pending")
                }
        );
        this.merchantTypeLabels = labels;
    }

    public final void trackPaymentsBanner(final String screenAction, final LightspeedPaymentsBannerState bannerState) {
        final BannerType bannerType = bannerState.resolveBannerType();
        // This type is recomputed from the active-user flag, account status and offer settings
        // rather than reused from bannerType, so the two can differ. A result of LOWER_RATE_OFFER
        // or CLOSED here has no label, and the method returns.
        final BannerType merchantType = BannerType.Companion.resolveBannerType(bannerState.isActiveUser(), Long.MAX_VALUE, bannerState.paymentsAccountStatus, bannerState.paymentsOfferSettings);
        final String operationName = (String) this.merchantTypeLabels.get(merchantType);
        if (operationName == null) {
            return;
        }
        final String bannerLabel;
        // Example: bannerType NEW_USER with merchantType ACTIVE_USER sends merchant_type
        // launched_merchant and banner_type account_not_created.
        switch (bannerType) {
            case NEW_USER:
                bannerLabel = "account_not_created";
                break;
            case ACTIVE_USER:
                bannerLabel = "account_not_created";
                break;
            case LOWER_RATE_OFFER:
                bannerLabel = "offer";
                break;
            case CLOSED:
                // A null label means the event for a closed banner carries only merchant_type.
                bannerLabel = null;
                break;
            case NOT_CONFIGURED:
                bannerLabel = "account_not_configured";
                break;
            default:
                // Any constant not listed above throws NoWhenBranchMatchedException, after the
                // merchant label check has passed.
                throw new NoWhenBranchMatchedException();
        }
        AnalyticsManager.ScreenTracker screenTracker = this.analytics;
        if (bannerLabel == null) {
            screenTracker.trackByName(screenAction, new Pair[]{new Pair("merchant_type", operationName)});
        } else {
            screenTracker.trackByName(screenAction, new Pair[]{new Pair("merchant_type", operationName), new Pair("banner_type", bannerLabel)});
        }
    }
}
