package com.ecwid.android.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The in-layout numeric keyboard: rows of digit keys with the decimal, unlimited and delete keys. Each key press goes
 * to the input set by setNumericEditor (codes as KeyboardInput describes) and then to the key click listener.
 */
public class NumericKeyboard extends LinearLayout {

    /** Marks a screen that works with the numeric keyboard. */
    public interface KeyListener {
    }

    public interface OnKeyClickListener {
        void onKeyClick(int code, CharSequence keyLabel);
    }

    public static final int KEY_DECIMAL = -1;
    public static final int KEY_UNLIMITED = -2;
    public static final int KEY_DELETE = -3;

    private KeyboardInput editor;
    private OnKeyClickListener onKeyClickListener;
    private Button decimalKey;
    private Button unlimitedKey;

    public NumericKeyboard(Context context) {
        this(context, null);
    }

    public NumericKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addRow(key("1", 1), key("2", 2), key("3", 3));
        addRow(key("4", 4), key("5", 5), key("6", 6));
        addRow(key("7", 7), key("8", 8), key("9", 9));
        decimalKey = key(".", KEY_DECIMAL);
        addRow(decimalKey, key("0", 0), key("\u232B", KEY_DELETE));
        unlimitedKey = key("\u221E", KEY_UNLIMITED);
        addRow(unlimitedKey);
    }

    private Button key(final String label, final int code) {
        final Button button = new Button(getContext());
        button.setText(label);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> onKey(code, button.getText()));
        return button;
    }

    private void addRow(Button... keys) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (Button key : keys) {
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(int code, CharSequence label) {
        if (editor != null) {
            editor.onKeyPressed(code, label);
        }
        if (onKeyClickListener != null) {
            onKeyClickListener.onKeyClick(code, label);
        }
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        onKeyClickListener = listener;
    }

    /** Types into editor from now on, offering the decimal key only where its format has a separator. */
    public void setNumericEditor(KeyboardInput editor) {
        this.editor = editor;
        if (editor == null) {
            return;
        }
        String separator = editor.getDecimalSeparator();
        decimalKey.setVisibility(separator == null ? INVISIBLE : VISIBLE);
        if (separator != null) {
            decimalKey.setText(separator);
        }
        unlimitedKey.setSelected(editor.isUnlimited());
    }
}
