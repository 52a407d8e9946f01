package app.promo2;

import kotlin.NoWhenBranchMatchedException;

import mvi.Reducer;

import org.jetbrains.annotations.NotNull;

/**
 * Each branch copies the state with one group of fields replaced. The last argument to copy
 * differs per branch and goes with the fields that branch sets; change the two together.
 */
public final class BannerReducer extends Reducer<LightspeedPaymentsBannerState, ProfileAction> {

    public BannerReducer(@NotNull Class<ProfileAction> actionClass) {
        super(actionClass);
    }

    @NotNull
    @Override
    public LightspeedPaymentsBannerState reduce(@NotNull LightspeedPaymentsBannerState state, @NotNull ProfileAction action) {
        if (action instanceof ProfileAction.SetShowAfter) {
            var newState = state;
            var showAfterSetAction = (ProfileAction.SetShowAfter) action;
            // The banner type picks which showAfter slot receives the value; all other slots are
            // passed as defaults.
            switch (showAfterSetAction.bannerType) {
                case NOT_CONFIGURED -> {
                    newState = LightspeedPaymentsBannerState.copy(newState, false, null, 0, 0, null, null, 0, 0, showAfterSetAction.showAfter, 0, 767);
                }
                case LOWER_RATE_OFFER -> {
                    newState = LightspeedPaymentsBannerState.copy(newState, false, null, 0, 0, null, null, 0, 0, 0, showAfterSetAction.showAfter, 511);
                }
                case NEW_USER -> {
                    newState = LightspeedPaymentsBannerState.copy(newState, false, null, 0, 0, null, null, showAfterSetAction.showAfter, 0, 0, 0, 959);
                }
                case ACTIVE_USER -> {
                    newState = LightspeedPaymentsBannerState.copy(newState, false, null, 0, 0, null, null, 0, showAfterSetAction.showAfter, 0, 0, 895);
                }
                // CLOSED leaves the state untouched.
                case CLOSED -> {
                    return newState;
                }
                // An unlisted banner type throws instead of being skipped, so a new type needs its
                // own case.
                default -> throw new NoWhenBranchMatchedException();
            }

            return newState;
        } else if (action instanceof ProfileAction.SetUserInfo) {
            final var profileInfoSetAction = (ProfileAction.SetUserInfo) action;
            // The active flag and user id are always set together from one action.
            return LightspeedPaymentsBannerState.copy(state, profileInfoSetAction.userWasActive, profileInfoSetAction.userId, 0, 0, null, null, 0, 0, 0, 0, 1020);
        } else if (action instanceof ProfileAction.SetProfileInfo) {
            final var profileInfoSetAction = (ProfileAction.SetProfileInfo) action;
            return LightspeedPaymentsBannerState.copy(state, false, null, 0, profileInfoSetAction.paymentOptionsCount, profileInfoSetAction.paymentsAccountStatus, profileInfoSetAction.paymentsOfferSettings, 0, 0, 0, 0, 967);
        } else if (action instanceof ProfileAction.SetPaidOrdersCount) {
            final var paidOrdersCountSetAction = (ProfileAction.SetPaidOrdersCount) action;
            return LightspeedPaymentsBannerState.copy(state, false, null, paidOrdersCountSetAction.paidOrdersCount, 0, null, null, 0, 0, 0, 0, 1019);
        }

        // Any other ProfileAction subtype throws, so every new action class must get a branch
        // above.
        throw new NoWhenBranchMatchedException();
    }
}
