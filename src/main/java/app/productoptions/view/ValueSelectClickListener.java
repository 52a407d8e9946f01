/*
 * Click handler for the swipe panel area the holder names selectArea. It passes the value captured
 * at bind time to the holder's valueSelectListener, which is read when the click happens.
 */
package app.productoptions.view;

import android.view.View;

import com.ecwid.android.data.products.objects.ProductOptionValue;

import kotlin.jvm.functions.Function1;

import app.productoptions.view.ProductOptionValuesAdapter.ProductOptionValueViewHolder;

public final class ValueSelectClickListener implements View.OnClickListener {
    public final ProductOptionValueViewHolder holder;
    public final ProductOptionValue value;

    public ValueSelectClickListener(ProductOptionValueViewHolder holder, ProductOptionValue value)
    {
        this.holder = holder;
        this.value = value;
    }

    public final void onClick(View view)
    {
        ((Function1)holder.valueSelectListener).invoke(value);
    }
}
