/*
 * Holds typed references to a layout under a RelativeLayout root. It contains a WebView, a
 * progress bar, two toolbars, a toolbar container, a widgets group, a card view with three
 * material buttons, a divider view and content and footer layouts. The class only stores what its
 * constructor receives and returns the root from getRoot.
 */
package app.bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ecwid.android.component.toolbar.ToolbarContainer;
import com.ecwid.android.uikit.widgets.WidgetsGroup;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class WebViewToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * One of two androidx Toolbar fields; secondaryToolbar is the other, so keep the two distinct
   * when wiring menus.
   */
  @NonNull
  public final Toolbar primaryToolbar;

  /**
   * WidgetsGroup held next to the card view.
   */
  @NonNull
  public final WidgetsGroup widgetsGroup;

  @NonNull
  public final CardView cardView;

  /**
   * firstButton, secondButton and thirdButton are all MaterialButton and set only from their own
   * constructor arguments.
   */
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Typed as a plain View, so it has only the base View API.
   */
  @NonNull
  public final View dividerView;

  /**
   * contentLayout and footerLayout are both RelativeLayout and easy to swap by mistake.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * ProgressBar kept for showing loading state.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar secondaryToolbar;

  /**
   * ToolbarContainer kept apart from the two Toolbar fields.
   */
  @NonNull
  public final ToolbarContainer toolbarContainer;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * The WebView that renders the page.
   */
  @NonNull
  public final WebView webView;

  /**
   * Several parameters share a type (two Toolbar, three MaterialButton, three RelativeLayout
   * counting the root), so swapped arguments compile but bind the wrong views. Keep callers in
   * parameter order.
   */
  public WebViewToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar primaryToolbar, @NonNull WidgetsGroup widgetsGroup,
      @NonNull CardView cardView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton,
      @NonNull View dividerView, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull Toolbar secondaryToolbar,
      @NonNull ToolbarContainer toolbarContainer, @NonNull RelativeLayout footerLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.primaryToolbar = primaryToolbar;
    this.widgetsGroup = widgetsGroup;
    this.cardView = cardView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.secondaryToolbar = secondaryToolbar;
    this.toolbarContainer = toolbarContainer;
    this.footerLayout = footerLayout;
    this.webView = webView;
  }

  /**
   * Returns the outer RelativeLayout that contains all the other views.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
