/*
 * Deep-link handling activity that only adds the a_deep_link content layout and the base app theme
 * on top of DeepLinkHandlingActivity.
 */
package com.ecwid.android.ui.deeplinks;

import android.os.Bundle;

import com.ionos.ecommerce.R;

public class AuthLinkHandlingActivity extends DeepLinkHandlingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_deep_link);
    }

    @Override
    protected void applyTheme() {
        setTheme(R.style.AppTheme_Base);
    }
}
