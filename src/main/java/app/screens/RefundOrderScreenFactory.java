/*
 * Builds a web-view fragment for refunding one order. orderId is formatted into the REFUND_ORDER
 * action URL, which buildUrl completes with a null StoreFeature and false.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.common.webview.WebViewArgs;
import com.ecwid.android.ui.common.webview.WebViewFragment;

import destinations.FragmentScreen;

import sso.links.SettingsLinks;

import app.callbacks4.ClassNamed;

public final class RefundOrderScreenFactory implements FragmentScreen {
  private final String orderId;

  public RefundOrderScreenFactory(String orderId) {
    this.orderId = orderId;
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
    String url = SettingsLinks.buildUrl(
      SettingsLinks.formatActionUrl(
        SettingsLinks.OrderAction.REFUND_ORDER,
        orderId
      ),
      null,
      false
    );
    // The title is null here, whereas EditUspsShippingScreenFactory substitutes "". The boolean
    // flags match BillingPlanWebScreenFactory exactly.
    return WebViewFragment.WebViewFragmentFactory.newInstance(
      new WebViewArgs(
        url,
        null,
        null,
        null,
        null,
        false,
        false,
        true,
        false,
        false,
        false
      )
    );
  }
}
