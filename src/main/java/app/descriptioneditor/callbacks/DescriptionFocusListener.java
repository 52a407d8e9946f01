/*
 * Shows the editor through the presenter's fragment when the watched view gains focus.
 */
package app.descriptioneditor.callbacks;

import android.view.View;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;

public final class DescriptionFocusListener implements View.OnFocusChangeListener {

    public final DescriptionEditorFragment fragment;

    public DescriptionFocusListener(DescriptionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            DescriptionEditorFragment fragment = this.fragment.editorController.fragment;
            // If the presenter's fragment is null, gaining focus does nothing.
            if (null != fragment) {
                fragment.showEditor();
            }
        } else {
            // Losing focus only reads the companion object and changes nothing.
            DescriptionEditorFragment.Companion companion = DescriptionEditorFragment.Companion;
        }
    }

}
