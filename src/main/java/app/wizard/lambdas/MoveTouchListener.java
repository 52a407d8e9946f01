package app.wizard.lambdas;

import android.view.MotionEvent;
import android.view.View;

/**
 * Attach to a view to swallow its drag events while taps still arrive.
 */
public final class MoveTouchListener implements View.OnTouchListener {
    // Consumes move gestures only; every other action is passed on.
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
