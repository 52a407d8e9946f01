/*
 * Web page route whose URL and title are both read from app resources when the route is
 * constructed.
 */
package app.navigation;

import com.ionos.ecommerce.R;

import app.di10.AppResources;
import app.di10.StringIds;

public final class PrivacyPolicyRoute extends WebPageRoute {
    public PrivacyPolicyRoute() {
        super(AppResources.INSTANCE.getString(StringIds.privacy_policy_url), AppResources.INSTANCE.getString(R.string.app_settings_privacy_policy));
    }
}
