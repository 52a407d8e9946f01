/*
 * Click listener that runs a OneLineTitleEditView's optional click callback, then moves focus into
 * its value field and shows the soft keyboard for it.
 */
package com.ecwid.android.general.base.views;

import android.view.View;
import android.widget.EditText;

import keyboard.KeyboardUtils;

import kotlin.jvm.functions.Function0;

public final class TitleEditFocusClickListener
        implements View.OnClickListener {
    public final OneLineTitleEditView titleEditView;

    public TitleEditFocusClickListener(OneLineTitleEditView oneLineTitleEditView) {
        this.titleEditView = oneLineTitleEditView;
    }

    @Override
    public final void onClick(View view) {
        Function0 function0 = titleEditView.onClickListener;
        if (function0 != null) {
            function0.invoke();
        }
        // The callback runs first, so focus and keyboard are applied after anything it changes; a
        // null callback is skipped.
        View focusView = titleEditView.valueView;
        focusView.requestFocus();
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        EditText editText = titleEditView.valueView;
        KeyboardUtils.showKeyboard(editText != null ? editText : null);
    }
}
