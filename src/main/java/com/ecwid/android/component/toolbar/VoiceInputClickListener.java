/*
 * Handles the search toolbar's voice button. It hides the keyboard from the query field and then
 * calls the toolbar's voice input listener; with no listener set, the click does nothing. The
 * listener is read at click time, so one set later still takes effect.
 */
package com.ecwid.android.component.toolbar;

import android.view.View;

import keyboard.KeyboardUtils;

public final class VoiceInputClickListener implements View.OnClickListener {
    public final SearchToolbar toolbar;

    public VoiceInputClickListener(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        SearchToolbar toolbar = this.toolbar;
        if (toolbar.voiceInputListener != null) {
            KeyboardUtils.hideKeyboard(toolbar.queryEditText);
            toolbar.voiceInputListener.onVoiceInput();
        }
    }
}
