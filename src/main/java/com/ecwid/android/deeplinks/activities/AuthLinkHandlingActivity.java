/*
 * Auth deep-link entry activity. It sets the a_deep_link layout after DeepLinkHandlingActivity's
 * onCreate and applies AppTheme_Base as its theme.
 */
package com.ecwid.android.deeplinks.activities;

import android.os.Bundle;


import com.ionos.ecommerce.R;

public class AuthLinkHandlingActivity extends DeepLinkHandlingActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_deep_link);
  }

  @Override
  public final void applyTheme() {
    setTheme(R.style.AppTheme_Base);
  }
}
