/*
 * Dialog button handler that, on any click, posts a Dismiss feedback command to the editor
 * fragment's view model and then applies the SAVE state update.
 */
package app.editor.dialogs;

import android.content.DialogInterface;

import com.ecwid.android.features.multilingual.text.view.MultilingualTextEditorFragment;

import editorstate.EditorStateUpdates;
import app.locale.FeedbackAction;
import app.mvi.StateViewModel;

public final class EditorSaveClickListener implements DialogInterface.OnClickListener {
    public final MultilingualTextEditorFragment fragment;

    public EditorSaveClickListener(MultilingualTextEditorFragment multilingualTextEditorFragment) {
        this.fragment = multilingualTextEditorFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        MultilingualTextEditorFragment.Companion companion = MultilingualTextEditorFragment.Companion;
        // The view model is fetched once, so the command and the state update below go to the same
        // instance.
        StateViewModel viewModel = this.fragment.getViewModel();
        // The dismiss command is posted before SAVE is applied to the state.
        viewModel.postCommand(FeedbackAction.Dismiss.INSTANCE);
        viewModel.updateState(EditorStateUpdates.SAVE);
    }
}
