/*
 * Click listener whose onClick ignores the clicked view and changes no state.
 */
package com.ecwid.android.ui.product.productdetails.view;

import android.view.View;

// no-op click listener
public final class NoOpClick implements View.OnClickListener{
    @Override
    public final void onClick(View view) {
    }
}
