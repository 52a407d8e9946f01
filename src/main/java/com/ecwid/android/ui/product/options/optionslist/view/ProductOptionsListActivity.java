/*
 * Reads a product id and a selection type from the launching intent and hands them to a fragment
 * placed in the container. Back presses reach the default handling only when that fragment allows
 * it.
 */
package com.ecwid.android.ui.product.options.optionslist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.transition2.FragmentUtils;
import com.ecwid.android.navigation.FragmentRouter;
import com.ecwid.android.navigation.RouterRegistry;
import com.ecwid.android.ui.product.routes.options.list.keys.OptionsListRouterKey;
import com.ecwid.android.ui.skeleton.activity.BaseActivity;
import com.ionos.ecommerce.R;

/**
 * Hosts ProductOptionsListFragment for one product. It publishes its FragmentRouter under the
 * options-list key only while resumed.
 */
public class ProductOptionsListActivity extends BaseActivity {
    private ProductOptionsListFragment optionsFragment;
    private FragmentRouter containerHolder = new FragmentRouter(this, R.id.container);

    private long getProductId() {
        // Returns -1 when the intent lacks the extra, for example when the activity is started
        // without createIntent.
        return getIntent().getLongExtra("product_id", -1L);
    }

    private String getSelectionType() {
        // May be null when the extra is absent; it is passed to the fragment unchanged.
        return getIntent().getStringExtra("selection_type");
    }

    private ProductOptionsListFragment createFragment() {
        return ProductOptionsListFragment.newInstance(getProductId(), getSelectionType());
    }

    public static Intent createIntent(Context context, long productId, String selectionType) {
        return new Intent(context, ProductOptionsListActivity.class)
                .putExtra("product_id", productId)
                .putExtra("selection_type", selectionType);
    }

    @Override
    public void onBackPressed() {
        // When canGoBack returns false, the press is consumed here and the activity stays open.
        if (optionsFragment.canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_fragment_holder);
        // Passing a lambda rather than a ready fragment leaves it to FragmentUtils to decide
        // whether a new fragment is built for this tag, so the extras are read only when it calls
        // the lambda.
        optionsFragment = FragmentUtils.findOrAddFragment(
                getSupportFragmentManager(),
                R.id.container,
                ProductOptionsListFragment.getFragmentTag(),
                () -> createFragment()
        );
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removal runs after super.onPause, so the key has no navigator while the activity is
        // paused, until onResumeFragments sets it again.
        RouterRegistry.removeNavigator(OptionsListRouterKey.getName());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        RouterRegistry.setNavigator(OptionsListRouterKey.getName(), containerHolder);
    }
}
