package share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ecwid.android.intercommunication.AbstractApplication;

import java.net.URL;

import app.secrets.IntentHandler;
import kotlin.text.StringsKt;
import loader.UrlFileLoader;

/**
 * A tweet: the text, the product's link and its image. The image is downloaded first (ShareFileCallback) and
 * attached to the tweet; without an image, or when the download fails, the tweet goes without it.
 */
public final class TwitterShareData extends ShareAction {
    public String text;
    public String imageUrl;
    public URL url;
    /** The downloaded image, set by ShareFileCallback. */
    public Uri uri;
    private AbstractApplication application;

    @Override
    public final void share(AbstractApplication application) {
        this.application = application;
        if (imageUrl != null && !StringsKt.isBlank(imageUrl)) {
            ((UrlFileLoader) listener).load(imageUrl, new ShareFileCallback(this));
        } else {
            submit();
        }
    }

    /** Opens the Twitter app's composer with the tweet, or the chooser when the app is missing. */
    public final void submit() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String message = url != null ? text + " " + url : text;
        intent.putExtra(Intent.EXTRA_TEXT, message);
        if (uri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        Context context = application.getApplicationContext();
        if (intent.setPackage("com.twitter.android").resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, null);
        }
        if (context instanceof IntentHandler) {
            ((IntentHandler) context).handleIntent(intent);
        }
    }
}
