/*
 * Handles editor actions from the search toolbar's query field. On the done action it hides the
 * soft keyboard, using the focused view of the owning list fragment's activity, but only when a
 * search-text listener is set. It then notifies the done listener if one is set. Every action,
 * done or not, is reported as consumed.
 */
package com.ecwid.android.component.toolbar;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import keyboard.KeyboardUtils;

import com.ecwid.android.ui.AbsListFragment;
import com.ecwid.android.ui.AbsListFragment.SearchListener;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchToolbar toolbar;

    public SearchEditorActionListener(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int defaultState = SearchToolbar.DEFAULT_STATE;
        SearchToolbar searchToolbar = this.toolbar;
        // 6 is the IME "done" action
        if (actionId == 6) {
            SearchToolbar.OnSearchTextChangedListener onSearchTextChangedListener = searchToolbar.searchTextChangedListener;
            if (onSearchTextChangedListener != null) {
                searchToolbar.getQuery();
                // The search-text listener must be an AbsListFragment.SearchListener, or this
                // cast throws.
                SearchListener searchListener = (SearchListener) onSearchTextChangedListener;
                AbsListFragment absListFragment = searchListener.owner;
                View currentFocus = absListFragment.getActivity().getCurrentFocus();
                // The activity may have no focused view, in which case there is nothing to hide
                // the keyboard from.
                if (currentFocus != null) {
                    KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
                    KeyboardUtils.hideKeyboard(currentFocus.findFocus());
                }
            }
            // The done listener runs after the keyboard step and does not depend on whether a
            // search-text listener exists.
            SearchToolbar.OnDoneClickListener onDoneClickListener = searchToolbar.doneClickListener;
            if (onDoneClickListener != null) {
                onDoneClickListener.onDoneClick();
            }
            return true;
        }
        searchToolbar.getClass();
        return true;
    }
}
