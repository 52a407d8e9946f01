/*
 * Extends the AppCompat edit text with padding and a background set up from XML, a second enabled
 * flag combined with the platform one, a listener fired when a disabled field is tapped, and a
 * fan-out of focus listeners. Each touch goes through ClickDetector before normal handling, so the
 * disabled-tap listener sees the same event stream as the base view.
 */
package com.ecwid.android.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.ionos.ecommerce.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Some common EditText settings and functionality:
 * <ul>
 *     <li>Optional extra bottom padding and a default background.</li>
 *     <li>Click listener that is called when the field is touched while disabled.</li>
 *     <li>
 *         Focus change listeners are collected: setting a listener via
 *         setOnFocusChangeListener(OnFocusChangeListener l) does not replace the ones set before.
 *     </li>
 * </ul>
 */
@Deprecated
public class EcwidRobotoEditText extends AppCompatEditText {
    /**
     * One detector per view, since it keeps the down coordinates from one event to the next.
     */
    protected ClickDetector touchDetector = new ClickDetector();
    protected OnClickListener disabledClickListener;
    protected Set<OnFocusChangeListener> focusListeners;
    /**
     * Extra enabled flag set only by setEnabled_; isEnabled needs both this flag and the platform
     * one.
     */
    protected boolean enabled = true;

    public EcwidRobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute reading and resource lookups are skipped in the layout editor preview.
        if (!isInEditMode()) {
            applyAttributes(attrs);
        }
    }

    protected void applyAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EcwidRobotoEditText);
        // The attribute defaults to true, so fields get the extra bottom padding unless a layout
        // turns it off.
        boolean customPadding = ta.getBoolean(R.styleable.EcwidRobotoEditText_er_custom_padding, true);
        ta.recycle();

        if (customPadding) {
            setPadding(getPaddingLeft(),
                    getPaddingTop(),
                    getPaddingRight(),
                    getPaddingBottom() + getResources().getDimensionPixelSize(R.dimen.xsmall_space));
            // A background given in XML or a style is kept; the default is applied only when there
            // is none.
            if(getBackground() == null) {
                setBackgroundResource(R.drawable.sh_edittext_background_default);
            }
        }
        // Turn off suggestions
        setInputType(getInputType() | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
    }

    @Override
    public boolean isEnabled() {
        // When the view mirrors its parent's state, the parent's enabled flag decides alone and
        // the local flag is ignored.
        if (isDuplicateParentStateEnabled()) {
            ViewParent parent = getParent();
            if (parent instanceof View) {
                return ((View) parent).isEnabled();
            }
        }
        return super.isEnabled() && enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is still forwarded to the base class afterwards, so a disabled-tap callback
        // does not consume the event.
        if (touchDetector.detectClick(event) && !isEnabled() && disabledClickListener != null) {
            disabledClickListener.onClick(this);
        }
        return super.onTouchEvent(event);
    }

    public void setDisabledStateClickListener(OnClickListener listener) {
        disabledClickListener = listener;
    }

    /**
     * Changes only the local flag and the input type, not the platform enabled state, so the view
     * still receives touches and can report them through the disabled-state listener.
     */
    public void setEnabled_(boolean isEnabled) {
        enabled = isEnabled;

        // No text input while disabled
        if (!isEnabled) {
            setInputType(InputType.TYPE_NULL);
        }else{
            // Re-enabling sets plain text input, replacing any input type class that was set
            // before disabling.
            setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        if (focusListeners == null) {
            // Created lazily; since it is a set, the same listener instance added twice is called
            // once, and in no defined order.
            focusListeners = new HashSet<>(1);
        }
        focusListeners.add(l);

        // A fresh dispatcher is installed on each call, but it iterates the shared set, so earlier
        // listeners keep firing.
        super.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                for (OnFocusChangeListener listener : focusListeners) {
                    listener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    public static class ClickDetector {
        protected float downX, downY;

        private boolean isWithinSlop(final float x1, final float x2, final float y1, final float y2) {
            final float deltaX = Math.abs(x1 - x2);
            final float deltaY = Math.abs(y1 - y2);
            // A touch counts as a click when the finger moved at most 5 px on each axis; for
            // example, down at (10, 10) and up at (14, 16) moves 6 px vertically, so it is not a
            // click.
            return !(deltaX > 5) && !(deltaY > 5);
        }

        public boolean detectClick(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    boolean clickDetected = isWithinSlop(downX, event.getX(), downY, event.getY());
                    if (clickDetected) {
                        // Coordinates are reset only after a detected click.
                        downX = 0.0f;
                        downY = 0.f;
                    }
                    return clickDetected;
            }
            return false;
        }
    }
}
