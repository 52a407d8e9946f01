package app.image;

import imageloading.CancelImageEvent;

import org.greenrobot.eventbus.EventBus;

public final class ImageLoadCanceller {
    public final ImageDownloader downloader;
    public final String url;

    public ImageLoadCanceller(ImageDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public final void cancel() {
        // The listener is removed before the cancel event is posted on the default bus, which is
        // not downloader.eventBus.
        downloader.listeners.remove(url);
        EventBus.getDefault().post(new CancelImageEvent(url));
    }
}
