/*
 * Click handler with no effect, installed on a value row's main area in edit mode.
 */
package app.productoptions.view;

import android.view.View;

import app.productoptions.view.ProductOptionValuesAdapter.ProductOptionValueViewHolder;

public final class NoOpClickListener implements View.OnClickListener {

    public final void onClick(View view)
    {
        int code = ProductOptionValueViewHolder.DEFAULT_CODE;
    }
}
