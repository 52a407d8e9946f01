/*
 * Stores the downloaded file's URI on a TwitterShareData and submits it. When the download fails,
 * it submits anyway and leaves the uri field unchanged.
 */
package share;

import java.io.File;

import loader.FileLoader;
import app.files.FileUriConverter;

public final class ShareFileCallback implements FileLoader.Callback<File> {
    public final TwitterShareData shareAction;

    public ShareFileCallback(TwitterShareData shareAction) {
        this.shareAction = shareAction;
    }

    @Override
    public final void onLoad(File result) {
        shareAction.uri = FileUriConverter.toUri(result);
        shareAction.submit();
    }

    @Override
    public final void onError() {
        shareAction.submit();
    }
}
