/*
 * Opens image streams over HTTP through Picasso's OkHttp3 downloader and routes download progress
 * to listeners registered by URL. A ProgressDispatcher is made for each intercepted request and
 * forwards each update to whatever listener the map holds for its URL at that moment. Adding or
 * removing a listener therefore takes effect in the middle of a download.
 */
package app.image;

import android.net.Uri;
import android.util.Log;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.utils.NonFatalExceptionsManager;
import com.squareup.picasso.OkHttp3Downloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import progress.ProgressListener;

public final class ImageDownloader {
    public EcwidApplication application;
    public EventBus eventBus;
    public OkHttp3Downloader httpDownloader;
    /**
     * Lookups use request.url().toString() as built in ProgressInterceptor, so keys must be in
     * that exact form.
     */
    public ConcurrentHashMap<String, ProgressListener> listeners;

    public final class ProgressDispatcher implements ProgressListener {
        public final String url;

        public ProgressDispatcher(String url) {
            this.url = url;
        }

        @Override
        public final void onProgress(float progress) {
            final ConcurrentHashMap<String, ProgressListener> concurrentHashMap = ImageDownloader.this.listeners;
            final String str = this.url;
            // When no listener is registered for the URL, the update is dropped.
            final ProgressListener listener = concurrentHashMap.get(str);
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }

    /**
     * Returns null both when the response has no body and when building or loading the request
     * fails, so callers must handle null.
     */
    public final InputStream openStream(Uri uri) {
        try {
            Request request = new Request.Builder().url(uri.toString()).build();
            Response response = this.httpDownloader.load(request);
            ResponseBody body = response.body();
            return body != null ? body.byteStream() : null;
        } catch (IOException | IllegalArgumentException e) {
            NonFatalExceptionsManager.recordNonFatal(e);
            Log.e("startGettingImage", e.getMessage(), e);
            return null;
        }
    }
}
