/*
 * On a successful capture, finds the photo in the app cache directory by the last path segment of
 * the helper's last camera URI and, if that file exists, hands it to the helper's onFileReady
 * callback tagged "camera".
 */
package app.gallery;

import android.net.Uri;

import com.ecwid.android.features.gallery.api.GalleryHelper;

import java.io.File;

import app.di10.AppResources;
import callbacks.ResultCallback;
import text.StringFormatter;

public final class CameraCaptureListener implements ResultCallback {

    public final GalleryHelper helper;

    public CameraCaptureListener(final GalleryHelper helper){
        this.helper = helper;
    }

    @Override
    public final void onResult(final Object success) {
        // success must be a Boolean; a null value fails when unboxed.
        if ((boolean) success) {
            final Uri uri = helper.getLastCameraResultUri();
            final String path;
            if (uri != null) {
                path = StringFormatter.concat(
                        AppResources.appContext.getCacheDir().toString(),
                        File.separator, uri.getLastPathSegment());
            } else {
                path = null;
            }
            if (path != null) {
                final File file = new File(path);
                // A file missing from the cache directory is dropped without any callback.
                if (file.exists()) {
                    helper.getOnFileReady().invoke(file, "camera");
                }
            }
        }
    }
}
