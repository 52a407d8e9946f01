package ripple;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import rippledrawable.TouchRippleDrawable;
import utils.ThemeUtils;

/**
 * Gives a view a touch ripple behind its content and stands between the view and its click
 * listener: the view's clicks come here, and are handed on to {@link #clickListener}.
 */
public final class RippleManager implements View.OnClickListener {

    /** The view that {@link #setup} was given. */
    public View view;

    /** The listener that the view's owner set; null for none. */
    public View.OnClickListener clickListener;

    /**
     * Puts a ripple in the theme's highlight colour behind the view, keeping its background
     * inside the ripple.
     */
    public void setup(View v, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        view = v;
        if (v.isInEditMode()) {
            return;
        }
        int color = ThemeUtils.getThemeColor(context, android.R.attr.colorControlHighlight, Color.argb(0x33, 0, 0, 0));
        TouchRippleDrawable ripple = new TouchRippleDrawable(color);
        ripple.backgroundDrawable = v.getBackground();
        v.setBackground(ripple);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /** Stops the ripple that the view shows, as when the view leaves the window. */
    public static void release(View v) {
        if (v.getBackground() instanceof TouchRippleDrawable) {
            ((TouchRippleDrawable) v.getBackground()).cancel();
        }
    }
}
