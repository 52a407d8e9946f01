/*
 * Shows one image, whose URL comes from an intent extra, in a fragment placed through
 * FragmentUtils into the container of the fragment-holder layout under a fixed tag.
 */
package com.ecwid.android.ui.product.variation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.transition2.FragmentUtils;
import com.ecwid.android.ui.skeleton.activity.BaseActivity;
import com.ionos.ecommerce.R;

public class VariationImageActivity extends BaseActivity {
    private String getUrl() {
        // Null when the activity was started without the extra.
        return getIntent().getStringExtra("url");
    }

    private VariationImageFragment createImageFragment() {
        return VariationImageFragment.newInstance(getUrl());
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, VariationImageActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_fragment_holder);
        // The returned fragment is not kept, because the activity never refers to it after
        // creation.
        FragmentUtils.findOrAddFragment(
                getSupportFragmentManager(),
                R.id.container,
                "variations",
                () -> createImageFragment()
        );
    }
}
