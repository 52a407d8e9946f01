/*
 * Turns payment error actions into button label text and builds the invalid subscription error,
 * reading the strings through AppResources.
 */
package app.inapps;

import app.di10.AppResources;
import com.ionos.ecommerce.R;

import kotlin.NoWhenBranchMatchedException;

public final class PlanErrorMessages {

    /**
     * NONE yields null, meaning the action has no label. Every other case reads its string
     * resource; for example, TRY_AGAIN returns the retry button text.
     */
    public static final String actionLabel(PaymentErrorAction action) {
        Number resourceId;
        // A null action throws NullPointerException before any case runs. The default branch
        // throws NoWhenBranchMatchedException for an enum constant that has no case here.
        switch (action) {
            case GO_TO_WEB:
                resourceId = R.string.Dialog_Billing_GoToCP_Button;
                break;
            case PAY_IN_OTHER_WAY:
                resourceId = R.string.Dialog_Billing_PaymentError_AnotherMethod_Button;
                break;
            case TRY_AGAIN:
                resourceId = R.string.Dialog_Billing_PaymentError_Retry_Button;
                break;
            case OPEN_SUPPORT:
                resourceId = R.string.Dialog_Billing_ContactSupport_Button;
                break;
            case NONE:
                resourceId = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return resourceId != null ? AppResources.INSTANCE.getString(resourceId.intValue()) : null;
    }

    public static final ShowSubscriptionError invalidSubscriptionError() {

        // Built with OPEN_SUPPORT and NONE. Passed to actionLabel, these give the contact support
        // button text and null.
        return new ShowSubscriptionError(
                AppResources.INSTANCE.getString(R.string.Dialog_Billing_InvalidSubscription_Title),
                AppResources.INSTANCE.getString(R.string.Dialog_Billing_InvalidSubscription_Description),
                PaymentErrorAction.OPEN_SUPPORT,
                PaymentErrorAction.NONE);
    }

}
