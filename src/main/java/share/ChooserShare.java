package share;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.secrets.IntentHandler;
import resources.R;
import kotlin.text.StringsKt;
import loader.UrlFileLoader;

public final class ChooserShare extends ShareAction {
    /** Intent wrapped into a chooser. */
    public Intent intent;
    /** URL to the image. */
    public String url;

    @Override
    public final void share(AbstractApplication application) {
        // With no url or a blank one the chooser opens at once; otherwise it opens from the download
        // callback. listener must be a UrlFileLoader.
        if (url != null && !StringsKt.isBlank(url)) {
            ((UrlFileLoader) listener).load(url, new ChooserFileCallback(this, application));
        } else {
            launchChooser(application);
        }
    }

    /**
     * Public because ChooserFileCallback calls it. Nothing opens unless the application context is
     * an IntentHandler.
     */
    public final void launchChooser(AbstractApplication application) {
        Context applicationContext = application.getApplicationContext();
        if (applicationContext instanceof IntentHandler) {
            String chooserTitle = application.getString(R.string.product_share_send_to);
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            IntentHandler intentHandler = (IntentHandler) applicationContext;
            intentHandler.handleIntent(chooser);
        }
    }
}
