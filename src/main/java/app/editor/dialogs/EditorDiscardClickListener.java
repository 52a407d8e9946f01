/*
 * Dialog button handler that, on any click, calls submitEditor on the
 * MultilingualTextEditorFragment it was built with; the dialog and the button index are ignored.
 */
package app.editor.dialogs;

import android.content.DialogInterface;

import com.ecwid.android.features.multilingual.text.view.MultilingualTextEditorFragment;

public final class EditorDiscardClickListener implements DialogInterface.OnClickListener {
    /**
     * The editor this button acts on, fixed at construction.
     */
    public final MultilingualTextEditorFragment fragment;

    public EditorDiscardClickListener(MultilingualTextEditorFragment multilingualTextEditorFragment) {
        this.fragment = multilingualTextEditorFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MultilingualTextEditorFragment.Companion companion = MultilingualTextEditorFragment.Companion;
        this.fragment.submitEditor();
    }
}
