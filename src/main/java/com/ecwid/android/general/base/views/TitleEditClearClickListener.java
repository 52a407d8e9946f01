/*
 * On click, calls onInitialize on the wrapped OneLineTitleEditView, whichever view was clicked.
 */
package com.ecwid.android.general.base.views;

import android.view.View;

public final class TitleEditClearClickListener
        implements View.OnClickListener {
    public final OneLineTitleEditView titleEditView;

    public TitleEditClearClickListener(OneLineTitleEditView oneLineTitleEditView) {
        this.titleEditView = oneLineTitleEditView;
    }

    @Override
    public final void onClick(View view) {
        int unsetValue = OneLineTitleEditView.UNSET_VALUE;
        titleEditView.onInitialize();
    }
}
