/*
 * Completes an Instagram share once the image download finishes. The file's URI is put on the
 * share's intent as EXTRA_STREAM, and that intent is opened through a "send to" chooser. Then any
 * caption text is copied to the clipboard, with a toast asking the user to paste it. If the
 * download fails, only a toast about the missing image is shown.
 */
package share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.secrets.IntentHandler;
import resources.R;
import loader.FileLoader;
import app.files.FileUriConverter;

import java.io.File;

public final class InstagramFileCallback implements FileLoader.Callback<File> {
    public final InstagramShare shareAction;
    public final AbstractApplication application;

    public InstagramFileCallback(InstagramShare shareAction, AbstractApplication application) {
        this.shareAction = shareAction;
        this.application = application;
    }

    @Override
    public final void onLoad(File result) {
        Uri uri = FileUriConverter.toUri(result);
        Intent intent = shareAction.intent;
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        Context applicationContext = application.getApplicationContext();
        // The chooser opens only when the application context implements IntentHandler. Otherwise
        // nothing launches, yet the clipboard step below still runs.
        if (applicationContext instanceof IntentHandler) {
            String chooserTitle = application.getString(R.string.product_share_send_to);
            Intent chooser = Intent.createChooser(intent, chooserTitle);
            IntentHandler intentHandler = (IntentHandler) applicationContext;
            intentHandler.handleIntent(chooser);
        }
        // With null text, neither the toast nor the clipboard copy happens, and the user gets only
        // the image.
        if (shareAction.text != null) {
            Toast.makeText(application, R.string.product_share_instagram_paste, Toast.LENGTH_LONG).show();
            ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
            // getSystemService can return null, so the copy is skipped rather than failing.
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("", shareAction.text);
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(application, R.string.product_share_null_image, Toast.LENGTH_LONG).show();
    }
}
