/*
 * Picasso Callback bound to one URL. On success, on error or on an explicit cancel, it removes
 * that URL's progress listener and posts a CancelImageEvent for it on the default EventBus.
 */
package app.image;

import com.squareup.picasso.Callback;

import imageloading.CancelImageEvent;

import org.greenrobot.eventbus.EventBus;

public final class ImageLoadCanceller implements Callback {
    public final ImageDownloader downloader;
    public final String url;

    public ImageLoadCanceller(ImageDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public final void cancel() {
        downloader.listeners.remove(url);
        // The event is posted on every outcome, success included.
        EventBus.getDefault().post(new CancelImageEvent(url));
    }

    /** The fetch is done (or failed): its listener goes. */
    @Override
    public void onSuccess() {
        cancel();
    }

    @Override
    public void onError(Exception e) {
        cancel();
    }
}
