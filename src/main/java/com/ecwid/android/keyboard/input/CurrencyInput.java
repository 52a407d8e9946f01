/*
 * Keypad input for money values held as a double, where each typed digit enters at the cents place
 * and shifts the earlier digits left.
 */
package com.ecwid.android.keyboard.input;

import android.content.Context;
import android.util.AttributeSet;

import com.ecwid.android.format.NumberFormatter;
import com.ecwid.android.format.currency.CurrencyFormat;
import com.ecwid.android.keyboard.KeyboardInput;

public class CurrencyInput extends EcwidFormatableInput<Double> implements KeyboardInput {
    protected CurrencyFormat format = CurrencyFormat.DEFAULT;

    public CurrencyInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected NumberFormatter<Number> getFormat() {
        return format;
    }

    @Override
    protected Double removeLastDigit(Double value) {
        // Drops the last cent digit: 12.34 gives 1234 minus 4, then 1230 / 1000 = 1.23.
        return (value * 100.0 - value * 100.0 % 10.0) / 1000.0;
    }

    @Override
    protected Double shiftDecimal(Double value) {
        return value * 100.0;
    }

    @Override
    protected Double appendDigit(Double value, CharSequence keyLabel) {
        // Digits enter as cents: 1.23 with key 5 gives 12.3 + 0.05 = 12.35.
        return value * 10 + Double.valueOf(String.valueOf(keyLabel)) / 100;
    }

    @Override
    protected Double emptyValue() {
        return 0d;
    }
}
