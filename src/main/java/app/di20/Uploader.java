/*
 * Declares a file upload service and the callback through which it reports progress, success with
 * a URL, or failure.
 */
package app.di20;

import android.util.Log;

import java.io.File;

public interface Uploader {

    /**
     * Subclasses supply onSuccess and onError, and progress is only logged.
     */
    abstract class LogProgressListener implements UploadCallback {
        @Override
        public final void onProgress(float f) {
            Log.i("Amazon progress - ", String.valueOf(f));
        }
    }

    void upload(File file, String str, String str2, String str3, UploadCallback uploadCallback);

    public interface UploadCallback {
        void onSuccess(String str);

        void onProgress(float f);

        void onError();
    }
}
