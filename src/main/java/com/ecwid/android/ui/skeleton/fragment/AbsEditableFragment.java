/*
 * Base for fragments with an editor toolbar: it looks up the edit-mode toolbar next to the regular
 * one and keeps it hidden during toolbar setup.
 */
package com.ecwid.android.ui.skeleton.fragment;

import android.os.Bundle;
import android.view.View;

import com.ecwid.android.component.toolbar.EditorToolbar;

import com.ionos.ecommerce.R;
import app.views.ViewUtils;

/**
 * Abstract fragment, that uses editor menu
 */
public abstract class AbsEditableFragment extends AbsFragment {

    public EditorToolbar editorToolbar;

    @Override
    public void findToolbar(View rootView) {
        super.findToolbar(rootView);

        // This is null when the layout has no view with this id, which setupToolbar checks before
        // hiding it.
        editorToolbar = rootView.findViewById(R.id.toolbar_edit_mode);
    }

    @Override
    public void setupToolbar(Bundle savedInstanceState) {
        if (editorToolbar != null) {
            ViewUtils.hide(editorToolbar);
        }
    }
}
