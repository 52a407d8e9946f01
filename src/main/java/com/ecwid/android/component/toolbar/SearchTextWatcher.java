/*
 * Watches the query field and forwards each finished edit to the toolbar as a plain string. It
 * does this only while search is OPENED and no animation is running, so text changes during
 * opening or closing start no query.
 */
package com.ecwid.android.component.toolbar;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchToolbar toolbar;

    public SearchTextWatcher(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        SearchToolbar searchToolbar = this.toolbar;
        if (searchToolbar.state != SearchState.OPENED || searchToolbar.animating) {
            return;
        }
        // Objects.toString turns a null Editable into the empty string.
        searchToolbar.onQueryChanged(Objects.toString(editable, ""));
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
