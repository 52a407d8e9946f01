package com.ecwid.android.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ionos.ecommerce.R;

public class WlBranchEntryActivity extends WhiteLabelSplashActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a_wl_splash);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // Only stores the new intent, so later getIntent calls return it.
    setIntent(intent);
  }
}
