/*
 * Drives the search toolbar through its show animation. The toolbar becomes visible (0,
 * View.VISIBLE) when the animation starts. When it ends, the query field takes focus with the
 * cursor after its last character, the keyboard opens and the state becomes OPENED.
 */
package com.ecwid.android.component.toolbar;

import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatEditText;

import keyboard.KeyboardUtils;

public final class ShowAnimationListener implements Animation.AnimationListener {
    public final SearchToolbar toolbar;

    public ShowAnimationListener(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        SearchToolbar searchToolbar = this.toolbar;
        searchToolbar.queryEditText.requestFocus();
        AppCompatEditText appCompatEditText = searchToolbar.queryEditText;
        appCompatEditText.setSelection(appCompatEditText.length());
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        KeyboardUtils.showKeyboard(searchToolbar.queryEditText);
        // Setting OPENED last means SearchTextWatcher and SearchOpenedPredicate ignore input until
        // the animation has completed.
        searchToolbar.state = SearchState.OPENED;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        this.toolbar.setVisibility(0);
    }
}
