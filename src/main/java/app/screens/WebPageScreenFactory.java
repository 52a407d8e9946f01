/*
 * Builds a web-view fragment for a caller-supplied URL and title, passing both through unchanged.
 * Unlike the settings-link factories, it does no URL building.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.common.webview.WebViewArgs;
import com.ecwid.android.ui.common.webview.WebViewFragment;

import destinations.FragmentScreen;

import app.callbacks4.ClassNamed;

public final class WebPageScreenFactory implements FragmentScreen {
  private final String url;

  private final String title;

  public WebPageScreenFactory(
    String url,
    String title
  ) {
    this.url = url;
    this.title = title;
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
    // The flags match RefundOrderScreenFactory except for the fifth boolean, which is true here.
    return WebViewFragment.WebViewFragmentFactory.newInstance(
      new WebViewArgs(
        url,
        title,
        null,
        null,
        null,
        false,
        false,
        true,
        false,
        true,
        false
      )
    );
  }
}
