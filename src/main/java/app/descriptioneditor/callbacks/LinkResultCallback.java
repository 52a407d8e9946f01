/*
 * Receives the web view's selected text, opens a link dialog prefilled with it, and gives the
 * dialog a link handler built on the editor fragment.
 */
package app.descriptioneditor.callbacks;

import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentManager;

import app.text.StringSanitizer;

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment;
import com.ecwid.android.descriptioneditor.view.LinkDialogFragment;

import arguments.ArgumentProperty;

public final class LinkResultCallback implements ValueCallback<String> {

    public final DescriptionEditorFragment fragment;

    public LinkResultCallback(DescriptionEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceiveValue(String s) {
        DescriptionEditorFragment.Companion companion = DescriptionEditorFragment.Companion;
        // The raw JavaScript result goes through StringSanitizer before it reaches the dialog.
        String str = StringSanitizer.sanitise(1, 1, s);

        LinkDialogFragment.Companion companion2 = LinkDialogFragment.Companion;

        LinkDialogFragment linkDialogFragment = new LinkDialogFragment();
        String str2 = str;
        // The text is stored as the dialog's "selected_text" argument before the dialog is shown.
        new ArgumentProperty<String>("selected_text").setValue(linkDialogFragment, str2);

        DescriptionEditorFragment fragment = this.fragment;
        // The handler is set before show, so the dialog's confirm click has a target.
        linkDialogFragment.linkPresenter = new CreateLinkHandler(fragment);

        FragmentManager fragmentManager = fragment.getFragmentManager();
        // Without a fragment manager the dialog is built but never shown.
        if (fragmentManager != null) {
            linkDialogFragment.show(fragmentManager, "LINK");
        }
    }

}
