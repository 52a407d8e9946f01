/*
 * Touch handler for a product row that calls the item's drag-handle callback when a gesture
 * starts.
 */
package ui.products.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.ecwid.android.features.products.common.view.ProductListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductItemTouchListener implements View.OnTouchListener {
    public final ProductListItem item;

    public ProductItemTouchListener(ProductListItem item) {
        this.item = item;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // getActionMasked strips the pointer index, so only the first finger down triggers the
        // callback. Moves, ups and extra pointers do nothing here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Function0<Unit> onDragHandleTouchListener = this.item.onDragHandleTouchListener;
            // A null callback is skipped, and the event still goes unconsumed.
            if (onDragHandleTouchListener != null) {
                onDragHandleTouchListener.invoke();
            }
        }

        // Permitir que otros manejen el evento
        return false;
    }
}
