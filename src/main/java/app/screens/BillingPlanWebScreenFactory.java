/*
 * Builds a web-view fragment for switching to a plan. planKey is formatted into the
 * SWITCH_TO_NEW_PLAN action URL, buildUrl combines that with planType, and the title is read from
 * a string resource. Both constructor values are read only in createFragment.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.common.webview.WebViewArgs;
import com.ecwid.android.ui.common.webview.WebViewFragment;

import app.di10.AppResources;

import destinations.FragmentScreen;

import app.features.StoreFeature;

import sso.links.SettingsLinks;


import res.R;

public final class BillingPlanWebScreenFactory implements FragmentScreen {
  private final String planKey;

  private final StoreFeature planType;

  public BillingPlanWebScreenFactory(
    String planKey,
    StoreFeature planType
  ) {
    this.planKey = planKey;
    this.planType = planType;
  }

  @Override
  public String getScreenName() {
    // getClass().getName() yields "app.screens.BillingPlanWebScreenFactory" for every instance, so
    // the name does not vary with planKey or planType.
    return getClass().getName();
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    // Reads through the static AppResources.context; getString throws NullPointerException if that
    // field is still null at this point.
    String first = AppResources.context.getString(R.string.account_settings_billing_and_plans);
    String url = SettingsLinks.buildUrl(
      SettingsLinks.formatActionUrl(
        SettingsLinks.OrderAction.SWITCH_TO_NEW_PLAN,
        planKey
      ),
      planType,
      false
    );
    return WebViewFragment.WebViewFragmentFactory.newInstance(
      new WebViewArgs(
        url,
        first,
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
