/*
 * Forwards a click on the toolbar's search icon straight to the toolbar's additional-menu
 * listener, which has to be set before any click arrives.
 */
package com.ecwid.android.component.toolbar;

import android.view.View;

public final class SearchIconClickListener implements View.OnClickListener {
    public final SearchToolbar toolbar;

    public SearchIconClickListener(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.toolbar.additionalMenuListener.onAdditionalMenuClick();
    }
}
