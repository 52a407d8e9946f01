package app.descriptioneditor.callbacks;

import android.content.DialogInterface;

import com.ecwid.android.descriptioneditor.view.LinkDialogFragment;

public final class LinkDialogClickListener implements DialogInterface.OnClickListener {

    public final LinkDialogFragment dialog;

    public LinkDialogClickListener(LinkDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LinkDialogFragment dialog = this.dialog;

        CreateLinkHandler handler = dialog.linkPresenter;

        // Without a presenter the click does nothing. Otherwise the link text is passed first and
        // the URL text second, as the handler takes them.
        if (handler != null) {

            handler.invoke(dialog.getLinkTextWidget().getText(), dialog.getUrlWidget().getText());
        }
    }

}
