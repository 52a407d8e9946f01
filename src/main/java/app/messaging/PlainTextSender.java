/*
 * Wraps a text and a title in a TextShare and sends it through the shared ShareManager instance as
 * a plain-text share, with null as the last argument.
 */
package app.messaging;

import sharing.ShareManager;
import sharing.ShareTarget;

import share.TextShare;

public final class PlainTextSender {
    public final ShareManager client = ShareManager.getInstance();

    public final void sendPlainText(String text, String title) {
        TextShare textShare = new TextShare(title);
        textShare.setText(text);
        this.client.send(ShareTarget.PLAIN_TEXT, textShare, null);
    }
}
