package share;

import android.content.Intent;
import android.text.Spanned;
import android.widget.Toast;

import com.ecwid.android.intercommunication.AbstractApplication;

import resources.R;
import kotlin.text.StringsKt;
import loader.UrlFileLoader;

public final class InstagramShare extends ShareAction {
    /** Intent to start Instagram activity. */
    public Intent intent;
    /** Text to be pasted into Instagram description field. */
    public Spanned text;
    /** Url to Instagram image */
    public String url;

    @Override
    public final void share(AbstractApplication application) {
        // A blank url shows the missing-image toast instead of loading. Otherwise listener must be
        // a UrlFileLoader.
        if (!StringsKt.isBlank(url)) {
            ((UrlFileLoader) listener).load(url, new InstagramFileCallback(this, application));
        } else {
            Toast.makeText(application, R.string.product_share_null_image, Toast.LENGTH_LONG).show();
        }
    }
}
