/*
 * Entry activity that keeps WhiteLabelSplashActivity's behaviour with the a_wl_splash layout and
 * stores each new intent as the current one.
 */
package com.ecwid.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ionos.ecommerce.R;

public class WlBranchEntryActivity extends WhiteLabelSplashActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_wl_splash);
  }

  @Override
  public void onNewIntent(Intent intent) {
    setIntent(intent);
  }
}
