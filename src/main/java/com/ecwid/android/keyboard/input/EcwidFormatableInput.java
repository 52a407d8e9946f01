/*
 * Turns keypad presses into a numeric value and shows it formatted in the edit text. onKeyPressed
 * maps key codes to subclass operations that append, remove or shift digits. setValue then stores
 * the result, sets or clears the error from the limit check, renders the text, moves the cursor,
 * recolors the text and notifies the listener. The unlimited flag shows a localized label in place
 * of the number without discarding the stored value, so turning it off renders that value again.
 */
package com.ecwid.android.keyboard.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ecwid.android.AppResources;
import com.ecwid.android.component.ExceptionalRobotoEditText;
import com.ecwid.android.keyboard.KeyboardInput;
import com.ionos.ecommerce.R;

/**
 * Input for numerical values entered by key presses.
 * <p/>
 * Formats the value, supports an 'unlimited' state for the input value, and updates its
 * text color for the error, zero and non-zero states.
 * <p/>
 * Shows the 'unlimited' text or the actual value according to the current state.
 */
public abstract class EcwidFormatableInput<T extends Number> extends ExceptionalRobotoEditText
        implements KeyboardInput {

    private String unlimitedText = AppResources.instance.getString(R.string.unlimited);

    protected T value;
    protected boolean unlimited, zeroAllowed;
    protected com.ecwid.android.format.NumberFormatter<Number> formatter;
    protected ColorStateList defaultTextColors;
    protected int zeroTextColor;
    protected final int errorTextColor;
    protected boolean showWhenEmpty;
    protected ValueChangeListener<T> changeListener;
    protected long maxLimit;

    /**
     * Stays false until the constructor finishes, so invalidate calls made while the superclass
     * constructors run skip recoloring before the colors are loaded.
     */
    protected boolean ready;

    public EcwidFormatableInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormatableInput);
        // Attributes are read by position: 0 zero color, 1 error color, 2 limit exponent, 3 zero
        // allowed, 4 show when empty.
        zeroAllowed = ta.getBoolean(3, false);
        defaultTextColors = getTextColors();
        zeroTextColor = ta.getColor(0, defaultTextColors.getDefaultColor());
        errorTextColor = ta.getColor(1, defaultTextColors.getDefaultColor());
        // The attribute is a power of ten; the default 1 gives a limit of 10, and values above it
        // count as over the limit.
        maxLimit = (long) Math.pow(10, ta.getInt(2, 1));
        showWhenEmpty = ta.getBoolean(4, true);
        ta.recycle();

        // Every callback method returns false, so the text selection action mode never starts and
        // no copy or paste menu appears.
        setCustomSelectionActionModeCallback(new SelectionActionCallback());
        ready = true;
        initFormatter();
    }

    private void initFormatter(){
        formatter = getFormat();
    }

    protected abstract com.ecwid.android.format.NumberFormatter<Number> getFormat();

    protected abstract T emptyValue();

    protected abstract T removeLastDigit(T value);

    protected abstract T shiftDecimal(T value);

    protected abstract T appendDigit(T value, CharSequence keyLabel);

    @Override
    public boolean isUnlimited() {
        return unlimited;
    }

    @Override
    public boolean isZeroAllowed() {
        return zeroAllowed;
    }

    @Override
    public String getDecimalSeparator() {
        return null;
    }

    public int getCursorPosition() {
        // In unlimited mode the cursor goes after the label; otherwise the formatter places it for
        // the value.
        return unlimited ? length() : formatter.getCursorPosition(value);
    }

    protected boolean isOverLimit(T value) {
        // The check is strictly greater, so a value equal to maxLimit is accepted; null is never
        // over the limit.
        return value != null && value.doubleValue() > maxLimit;
    }

    public T getValue() {
        return value;
    }

    protected void updateTextColor() {
        // The error color takes precedence; unlimited mode uses the default colors even when the
        // value is zero.
        if (hasError) {
            setTextColor(errorTextColor);
        } else if (unlimited) {
            setTextColor(defaultTextColors);
        } else if (value == null || value.doubleValue() == 0) {
            setTextColor(zeroTextColor);
        } else {
            setTextColor(defaultTextColors);
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onKeyPressed(int i, CharSequence keyLabel) {
        T value = this.value != null ? this.value : emptyValue();
        // Over the limit only the clear key (-3) is handled; -4 is never handled
        if ((i != -3 && isOverLimit(value)) || i == -4) {
            return;
        }
        switch (i) {
            case -2:
                // Turning the mode off calls setValue, which also notifies the change listener
                // with the unchanged value.
                setUnlimited(!unlimited);
                break;
            case -1:
                if (unlimited) {
                    unlimited = false;
                }
                setValue(shiftDecimal(value));
                break;
            case -3:
                if (!unlimited) {
                    setValue(removeLastDigit(value));
                }
                break;
            default:
                // Leaves unlimited mode directly rather than through setUnlimited, so the new
                // value is rendered only once, by setValue.
                if (unlimited) {
                    unlimited = false;
                }
                setValue(appendDigit(value, keyLabel));
                break;
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (ready) updateTextColor();
    }

    protected void moveCursorToEnd() {
        setSelection(getCursorPosition());
    }

    public void setChangeListener(ValueChangeListener<T> listener) {
        this.changeListener = listener;
    }

    public void setText_(CharSequence text) {
        setText(text);
        moveCursorToEnd();
        updateTextColor();
        // 0 is View.VISIBLE; with showWhenEmpty false, a null or zero value hides the view but
        // keeps its layout space.
        int visibility = 0;
        if (!showWhenEmpty && (value == null || value.doubleValue() == 0)) {
            visibility = View.INVISIBLE;
        }
        setVisibility(visibility);
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
        if (unlimited) {
            setText_(unlimitedText);
        } else {
            setValue(value);
        }
    }

    public void setValue(T value) {
        this.value = value;
        // The error is recomputed on every set, so dropping back under the limit clears it.
        setError(isOverLimit(value) ? "Too big" : null);
        setText_(formatter.format(value));

        if (changeListener != null) {
            changeListener.onValueChanged(value);
        }
    }

    public static interface ValueChangeListener<T extends Number> {

        public void onValueChanged(T newValue);
    }

    private class SelectionActionCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };

}
