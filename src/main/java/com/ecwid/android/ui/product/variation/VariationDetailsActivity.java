/*
 * Shows the details of one variation, identified by an id from the intent, in a fragment inside
 * the keyboard-managing base activity. The base onCreate sets the layout and looks up the numeric
 * keyboard before onViewsCreated finds or adds the fragment, so the container already exists at
 * that point. Scanner results and back presses, including the toolbar home button, are routed to
 * that fragment.
 */
package com.ecwid.android.ui.product.variation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import app.transition2.FragmentUtils;
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity;
import com.ecwid.android.ui.skeleton.activity.AbsKeyboardManageableActivity;
import com.ionos.ecommerce.R;

public class VariationDetailsActivity extends AbsKeyboardManageableActivity {

    private VariationDetailsFragment variationsFragment;

    private VariationDetailsFragment createVariationFragment() {
        // -1 is used when the extra is missing.
        long variationId = getIntent().getLongExtra("variation_id", -1L);
        return VariationDetailsFragment.newInstance(variationId);
    }

    public static Intent createIntent(Context context, long variationId) {
        Intent intent = new Intent(context, VariationDetailsActivity.class);
        intent.putExtra("variation_id", variationId);
        return intent;
    }

    @Override
    protected void initKeyboard() {
        super.initKeyboard();
    }

    @Override
    protected void setupAnimationListeners() {
        super.setupAnimationListeners();
    }

    @Override
    protected void onViewsCreated(Bundle savedInstanceState) {
        super.onViewsCreated(savedInstanceState);
        // Called from the base onCreate after setContentView, so R.id.container is present.
        variationsFragment = FragmentUtils.findOrAddFragment(
                getSupportFragmentManager(),
                R.id.container,
                "variations",
                () -> createVariationFragment()
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 115 is handled; cancelled scans and other
        // request codes are ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == 115) {
            String code = BarCodeScannerActivity.getScannedContent(data);
            variationsFragment.onBarcodeScanned(code);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a layout without R.id.keyboard. This tests the view's visibility,
        // not the base class's keyboardVisible flag, so the branch is taken while the keyboard
        // view is shown even if the flag is still false; hideKeyboard then chooses the numeric or
        // soft keyboard by that flag.
        if (keyboard != null && keyboard.getVisibility() == View.VISIBLE) {
            hideKeyboard();
        } else {
            // If the fragment refuses, the back press is consumed and the screen stays.
            if (variationsFragment.canGoBack()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button goes through the same keyboard and fragment checks as the
            // hardware back button, and returning true marks the item as handled.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.a_fragment_holder;
    }

}
