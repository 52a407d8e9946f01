package app.listeners;

import app.cardwidget.LongClickListener;

/**
 * One action that a long press on a card runs (the order summary's copy of its totals).
 */
public interface OnActionListener extends LongClickListener {

    void onAction();

    @Override
    default void onLongClick() {
        onAction();
    }
}
