/*
 * Describes a Cicerone activity screen that opens a web page in WebViewActivity. The
 * SettingsScreen chosen at construction is turned into a URL through SettingsLinks.screenPaths
 * only when createIntent runs.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.ui.common.webview.WebViewActivity;

import com.github.terrakok.cicerone.androidx.ActivityScreen;

import kotlin.collections.MapsKt;

import sso.links.SettingsLinks;

import app.callbacks4.ClassNamed;

public final class WebPageIntent implements ActivityScreen {
  private final SettingsLinks.SettingsScreen webPage;

  public WebPageIntent(SettingsLinks.SettingsScreen webPage) {
    this.webPage = webPage;
  }

  @Override
  public String getScreenKey() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public android.os.Bundle getStartActivityOptions() {
    // Null means no activity options bundle is supplied with the launch.
    return null;
  }

  @Override
  public Intent createIntent(final Context context) {
    // MapsKt.getValue throws NoSuchElementException when webPage has no entry in screenPaths.
    String url = (String) MapsKt.getValue(
      SettingsLinks.screenPaths,
      webPage
    );
    // The looked-up URL is passed as is, with null for the last parameter.
    return WebViewActivity.IntentFactory.createEditorIntent(context, url, null);
  }
}
