/*
 * Click handler for a row's set-default area; it reports the value bound with the row to the
 * holder's defaultListener.
 */
package app.productoptions.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

import com.ecwid.android.data.products.objects.ProductOptionValue;

import app.productoptions.view.ProductOptionValuesAdapter.ProductOptionValueViewHolder;

public final class ValueDefaultClickListener implements View.OnClickListener {
    public final ProductOptionValueViewHolder holder;
    public final ProductOptionValue value;

    public ValueDefaultClickListener(ProductOptionValueViewHolder holder, ProductOptionValue value)
    {
        this.holder = holder;
        this.value = value;
    }

    public final void onClick(View it)
    {
        Function1<? super ProductOptionValue, Unit> handler;
        // The handler is read at click time, so the one from the latest bind is used; a null
        // handler ignores the click.
        if ((handler = holder.defaultListener) != null) {
            handler.invoke(value);
        }
    }
}
