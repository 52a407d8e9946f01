package app.cardwidget;

/**
 * What a card or row does when it is long-pressed (or, for a date picker, when it asks for the current date). Each
 * implementer writes one of the three: a long click runs onClick, which runs reportCurrentDate.
 */
public interface LongClickListener {

    default void onLongClick() {
        onClick();
    }

    default void onClick() {
        reportCurrentDate();
    }

    default void reportCurrentDate() {
    }

    /** A long press on one item (or a picked date, as epoch millis): by default a plain long click. */
    default void onLongClicked(int position, long value) {
        onLongClick();
    }
}
