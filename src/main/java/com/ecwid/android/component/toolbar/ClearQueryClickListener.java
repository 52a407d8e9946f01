/*
 * Clears the search toolbar's query text and shows the keyboard on that field, so the user can
 * type a new query at once. Clearing the text also reaches the field's registered text watcher, as
 * any edit does.
 */
package com.ecwid.android.component.toolbar;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import keyboard.KeyboardUtils;

public final class ClearQueryClickListener implements View.OnClickListener {
    public final SearchToolbar toolbar;

    public ClearQueryClickListener(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        SearchToolbar toolbar = this.toolbar;
        AppCompatEditText edit = toolbar.queryEditText;
        edit.setText("");
        KeyboardUtils.showKeyboard(edit);
    }
}
