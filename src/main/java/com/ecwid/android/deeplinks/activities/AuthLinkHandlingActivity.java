package com.ecwid.android.deeplinks.activities;

import android.os.Bundle;

import di.LayoutIds;

import app.resources.StyleIds;

/**
 * Deep-link screen that uses the a_deep_link layout and the base app theme.
 */
public class AuthLinkHandlingActivity extends DeepLinkHandlingActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.a_deep_link);
  }

  @Override
  public final void applyBaseTheme() {
    setTheme(StyleIds.AppTheme_Base);
  }
}
