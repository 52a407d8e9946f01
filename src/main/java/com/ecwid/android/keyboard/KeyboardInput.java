package com.ecwid.android.keyboard;

/**
 * An input that the numeric keyboard types into. The keyboard hands it each key (its code and label: -1 the
 * decimal key, -2 the unlimited key, -3 delete, any other code a digit) and asks it which keys to offer.
 */
public interface KeyboardInput {

    /** Whether the value is unlimited (shown as the unlimited text). */
    boolean isUnlimited();

    /** Whether zero is a value that this input takes. */
    boolean isZeroAllowed();

    /** The decimal separator of the input's format; null where the input takes whole numbers only. */
    String getDecimalSeparator();

    void onKeyPressed(int code, CharSequence keyLabel);
}
