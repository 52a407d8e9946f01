/*
 * Opens a "send to" chooser for a preset intent, but only when the application context implements
 * IntentHandler. Otherwise nothing happens. File loaders are ignored because this share involves
 * no download.
 */
package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.secrets.IntentHandler;
import sharing.Shareable;
import resources.R;
import loader.FileLoader;

public final class SmsShare implements Shareable {
    public static final Uri smsUri = Uri.parse("sms:");

    public Intent intent;

    @Override
    public final void share(AbstractApplication application) {
        Context applicationContext = application.getApplicationContext();
        if (applicationContext instanceof IntentHandler) {
            String chooserTitle = application.getString(R.string.product_share_send_to);
            // The public intent field must be assigned before share is called, because it is
            // wrapped as it stands.
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            IntentHandler intentHandler = (IntentHandler) applicationContext;
            intentHandler.handleIntent(chooser);
        }
    }

    @Override
    public final void setListener(FileLoader fileLoader) {
        /* do nothing */
    }
}
