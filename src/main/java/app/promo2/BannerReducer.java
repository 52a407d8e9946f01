/*
 * Takes ProfileAction values from the banner store, which BannerModule binds through the class
 * argument, and returns a new banner state without modifying the given one. SetShowAfter routes
 * its value to one of four show-after slots chosen by banner type. SetUserInfo, SetProfileInfo and
 * SetPaidOrdersCount each replace their own fields. Every other action type ends in
 * NoWhenBranchMatchedException.
 */
package app.promo2;

import kotlin.NoWhenBranchMatchedException;

import mvi.Reducer;

import org.jetbrains.annotations.NotNull;

/**
 * Each branch copies the state with one group of fields replaced; the other fields are kept.
 */
public final class BannerReducer extends Reducer<LightspeedPaymentsBannerState, ProfileAction> {

    public BannerReducer(@NotNull Class<ProfileAction> actionClass) {
        super(actionClass);
    }

    @NotNull
    @Override
    public LightspeedPaymentsBannerState reduce(@NotNull LightspeedPaymentsBannerState state, @NotNull ProfileAction action) {
        // The instanceof checks run in this order. Only these four subtypes are accepted.
        if (action instanceof ProfileAction.SetShowAfter) {
            var newState = state;
            var showAfterSetAction = (ProfileAction.SetShowAfter) action;
            // The banner type picks which showAfter slot receives the value; all other slots are
            // kept.
            switch (showAfterSetAction.bannerType) {
                // copy takes ten positional arguments in this order: user-was-active flag, user
                // id, paid orders, payment options, account status, offer settings, then the
                // new-user, active-user, not-configured and lower-rate-offer show-after values.
                // Each case swaps one of the last four. For example, NEW_USER with showAfter 500
                // sets the seventh argument to 500 and keeps the other three slots.
                case NOT_CONFIGURED -> {
                    newState = newState.copy(newState.getUserWasActive(), newState.getUserId(), newState.getPaidOrdersCount(), newState.getPaymentOptionsCount(), newState.paymentsAccountStatus, newState.paymentsOfferSettings, newState.getShowBannerForNewUserAfter(), newState.getShowBannerForActiveUserAfter(), showAfterSetAction.showAfter, newState.getShowBannerForLowerRateOfferAfter());
                }
                case LOWER_RATE_OFFER -> {
                    newState = newState.copy(newState.getUserWasActive(), newState.getUserId(), newState.getPaidOrdersCount(), newState.getPaymentOptionsCount(), newState.paymentsAccountStatus, newState.paymentsOfferSettings, newState.getShowBannerForNewUserAfter(), newState.getShowBannerForActiveUserAfter(), newState.getShowNotConfiguredBannerAfter(), showAfterSetAction.showAfter);
                }
                case NEW_USER -> {
                    newState = newState.copy(newState.getUserWasActive(), newState.getUserId(), newState.getPaidOrdersCount(), newState.getPaymentOptionsCount(), newState.paymentsAccountStatus, newState.paymentsOfferSettings, showAfterSetAction.showAfter, newState.getShowBannerForActiveUserAfter(), newState.getShowNotConfiguredBannerAfter(), newState.getShowBannerForLowerRateOfferAfter());
                }
                case ACTIVE_USER -> {
                    newState = newState.copy(newState.getUserWasActive(), newState.getUserId(), newState.getPaidOrdersCount(), newState.getPaymentOptionsCount(), newState.paymentsAccountStatus, newState.paymentsOfferSettings, newState.getShowBannerForNewUserAfter(), showAfterSetAction.showAfter, newState.getShowNotConfiguredBannerAfter(), newState.getShowBannerForLowerRateOfferAfter());
                }
                // CLOSED has no slot, so the state comes back unchanged and the action's value is
                // dropped.
                case CLOSED -> {
                    return newState;
                }
                // A constant without a case throws rather than silently keeping the state.
                default -> throw new NoWhenBranchMatchedException();
            }

            return newState;
        } else if (action instanceof ProfileAction.SetUserInfo) {
            final var profileInfoSetAction = (ProfileAction.SetUserInfo) action;
            // Replaces only the first two fields. Payment data and all show-after values stay.
            return state.copy(profileInfoSetAction.userWasActive, profileInfoSetAction.userId, state.getPaidOrdersCount(), state.getPaymentOptionsCount(), state.paymentsAccountStatus, state.paymentsOfferSettings, state.getShowBannerForNewUserAfter(), state.getShowBannerForActiveUserAfter(), state.getShowNotConfiguredBannerAfter(), state.getShowBannerForLowerRateOfferAfter());
        } else if (action instanceof ProfileAction.SetProfileInfo) {
            final var profileInfoSetAction = (ProfileAction.SetProfileInfo) action;
            // Replaces fields four to six together. The paid order count stays and changes only
            // through SetPaidOrdersCount.
            return state.copy(state.getUserWasActive(), state.getUserId(), state.getPaidOrdersCount(), profileInfoSetAction.paymentOptionsCount, profileInfoSetAction.paymentsAccountStatus, profileInfoSetAction.paymentsOfferSettings, state.getShowBannerForNewUserAfter(), state.getShowBannerForActiveUserAfter(), state.getShowNotConfiguredBannerAfter(), state.getShowBannerForLowerRateOfferAfter());
        } else if (action instanceof ProfileAction.SetPaidOrdersCount) {
            final var paidOrdersCountSetAction = (ProfileAction.SetPaidOrdersCount) action;
            // Only the third argument, the paid order count, changes.
            return state.copy(state.getUserWasActive(), state.getUserId(), paidOrdersCountSetAction.paidOrdersCount, state.getPaymentOptionsCount(), state.paymentsAccountStatus, state.paymentsOfferSettings, state.getShowBannerForNewUserAfter(), state.getShowBannerForActiveUserAfter(), state.getShowNotConfiguredBannerAfter(), state.getShowBannerForLowerRateOfferAfter());
        }

        // Any other ProfileAction subtype ends here. No fallback keeps the state.
        throw new NoWhenBranchMatchedException();
    }
}
