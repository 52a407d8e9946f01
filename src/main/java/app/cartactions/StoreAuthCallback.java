/*
 * Serves as two unrelated callbacks that share one untyped owner: as a long-click listener it
 * copies the cart customer's name to the clipboard and dismisses the view, and as an
 * activity-result callback it routes an auth result. The owner must be an
 * AbandonedCartDetailsPresenter.Owner for the first use and an AuthHandlerActivity for the second,
 * otherwise the cast throws ClassCastException.
 */
package app.cartactions;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.prilera.AbandonedCart;
import app.auth2.AuthManager;
import app.branch2.BranchLinkHandler;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;

import com.ecwid.android.common.StoreInfo;
import com.ecwid.android.deeplinks.activities.AuthHandlerActivity;

public final class StoreAuthCallback implements LongClickListener, ActivityResultCallback<ActivityResult> {
    public final Object owner;

    public StoreAuthCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter pres = ((AbandonedCartDetailsPresenter.Owner) owner).presenter;
        AbandonedCart cart = (AbandonedCart) pres.cartDetailsHolder.cart;
        
        // Falls back to the shipping person when the billing one has no name
        String name = cart.billingPerson != null && cart.billingPerson.getName() != null ? cart.billingPerson.getName() : (cart.shippingPerson != null ? cart.shippingPerson.getName() : null);
        
        // The name stays null when no person supplies one; then nothing is copied, but the view is
        // still dismissed.
        if (name != null) {
            ClipboardUtils.copyToClipboard("info", name);
        }
        pres.view.dismiss();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        AuthHandlerActivity activity = (AuthHandlerActivity) owner;
        
        int code = AuthHandlerActivity.DEFAULT_REQUEST_CODE;
        
        Intent data = result.getData();
        // A result that carries no Intent does nothing, whatever its result code.
        if (data != null) {
            boolean ok = result.getResultCode() == Activity.RESULT_OK;
            String authCode = data.getStringExtra("EXTRA_AUTH_CODE");
            StoreInfo storeInfo = (StoreInfo) data.getParcelableExtra("EXTRA_STORE_INFO");
            
            BranchLinkHandler presenter = activity.authPresenter;
            
            if (ok) {
                // An OK result must carry EXTRA_STORE_INFO; its storeId becomes a string passed
                // with the auth code and the fixed "onboarding_integration" tag.
                String id = String.valueOf(storeInfo.storeId);
                AuthManager.launchAuthFlow(authCode, id, "onboarding_integration");
            } else {
                // Any code other than RESULT_OK that still carries data, such as a cancel, goes to
                // the auth presenter's launchApp2.
                presenter.launchApp2();
            }
        }
    }
}
