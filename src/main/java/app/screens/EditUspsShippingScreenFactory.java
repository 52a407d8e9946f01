/*
 * Builds a web-view fragment for editing one USPS shipping method. shippingKey is formatted into
 * the EDIT_USPS_SHIPPING_METHOD action URL, and the title comes from the string resource that
 * SettingsLinks.actionDefaults maps to that action, when there is one.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.common.webview.WebViewArgs;
import com.ecwid.android.ui.common.webview.WebViewFragment;

import app.di10.AppResources;

import destinations.FragmentScreen;

import sso.links.SettingsLinks;

import app.callbacks4.ClassNamed;

public final class EditUspsShippingScreenFactory implements FragmentScreen {
  private final String shippingKey;

  public EditUspsShippingScreenFactory(String shippingKey) {
    this.shippingKey = shippingKey;
  }

  @Override
  public String getScreenName() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    String defaultsUrl = SettingsLinks.buildUrl(
      SettingsLinks.formatActionUrl(
        SettingsLinks.OrderAction.EDIT_USPS_SHIPPING_METHOD,
        shippingKey
      ),
      null,
      false
    );
    // actionDefaults holds this action's title entry (null there); a non-Integer entry would throw ClassCastException.
    Number titleRes = (Integer) (Object) SettingsLinks.actionDefaults.get(SettingsLinks.OrderAction.EDIT_USPS_SHIPPING_METHOD);
    // A null entry skips the resource lookup and leaves title null.
    String title = titleRes != null
      ? AppResources.context.getString(titleRes.intValue())
      : null;
    // Falls back to an empty title, so the fragment receives "" rather than null.
    // RefundOrderScreenFactory, by contrast, passes null.
    if (title == null) {
      title = "";
    }
    // The flags match BillingPlanWebScreenFactory except for the second boolean, which is true
    // here.
    return WebViewFragment.WebViewFragmentFactory.newInstance(
      new WebViewArgs(
        defaultsUrl,
        title,
        null,
        null,
        null,
        false,
        true,
        true,
        false,
        false,
        false
      )
    );
  }
}
