/*
 * Touch handler for a value row's drag handle; it starts an ItemTouchHelper drag of its holder as
 * soon as a finger goes down.
 */
package app.productoptions.view;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.productoptions.view.ProductOptionValuesAdapter.ProductOptionValueViewHolder;

public final class HolderTouchListener implements View.OnTouchListener {
    public final ItemTouchHelper itemTouchHelper;
    public final ProductOptionValueViewHolder holder;

    public HolderTouchListener(ItemTouchHelper itemTouchHelper, ProductOptionValueViewHolder holder)
    {
        this.itemTouchHelper = itemTouchHelper;
        this.holder = holder;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // 0 is MotionEvent.ACTION_DOWN. Returning false leaves the event unconsumed for the
        // handle's other touch handling.
        if (event.getActionMasked() == 0)
        {
            itemTouchHelper.startDrag(holder);
        }
        return false;
    }
}
