/*
 * Completes a chooser share once its image download finishes. On success the downloaded file's URI
 * is added to the share's intent as EXTRA_STREAM and the chooser opens. On failure the chooser
 * still opens, without the stream.
 */
package share;

import android.content.Intent;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.files.FileUriConverter;

import java.io.File;

import loader.FileLoader;

public final class ChooserFileCallback implements FileLoader.Callback<File> {
    public final ChooserShare shareAction;
    public final AbstractApplication application;

    public ChooserFileCallback(ChooserShare shareAction, AbstractApplication application) {
        this.shareAction = shareAction;
        this.application = application;
    }

    @Override
    public final void onLoad(File result) {
        // This changes the intent held by the ChooserShare itself, so the stream extra stays on
        // that intent for any later launch.
        shareAction.intent.putExtra(Intent.EXTRA_STREAM, FileUriConverter.toUri(result));
        shareAction.launchChooser(application);
    }

    @Override
    public final void onError() {
        shareAction.launchChooser(application);
    }
}
