/*
 * Builds a plain-text ACTION_SEND intent at construction. The intent is opened through a chooser
 * titled with the given title, provided the application context implements IntentHandler. setText
 * decides which text is sent, so it belongs before share.
 */
package share;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.secrets.IntentHandler;
import sharing.Shareable;
import loader.FileLoader;

/**
 * A share action which is not a file, so it can't be loaded with {@link FileLoader}.
 */
public final class TextShare implements Shareable {
    public final String title;
    public final Intent intent;

    public TextShare(String title) {
        this.title = title;
        intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
    }

    public final void setText(String text) {
        // A later call replaces the earlier text, because extras are keyed by name. With no call
        // at all, the intent goes out without EXTRA_TEXT.
        intent.putExtra(Intent.EXTRA_TEXT, text);
    }

    @Override
    public final void share(AbstractApplication application) {
        Context applicationContext = application.getApplicationContext();
        if (applicationContext instanceof IntentHandler) {
            Intent chooser = Intent.createChooser(intent, title);
            IntentHandler intentHandler = (IntentHandler) applicationContext;
            intentHandler.handleIntent(chooser);
        }
    }

    @Override
    public final void setListener(FileLoader fileLoader) {
        /* do nothing */
    }
}
