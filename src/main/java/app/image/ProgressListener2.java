/*
 * Posts a LoadingImageEvent with loaded set to true on the downloader's event bus once progress
 * reaches exactly one.
 */
package app.image;

import imageloading.LoadingImageEvent;
import progress.ProgressListener;

public final class ProgressListener2 implements ProgressListener {
    public final ImageDownloader downloader;

    public ProgressListener2(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void onProgress(float progress) {
        // Float.compare matches only exactly 1.0, which is reached when bytes read equal the
        // content length; 0.999f posts nothing.
        if (Float.compare(progress, 1.0f) == 0) {
            final LoadingImageEvent loadingImageEvent = new LoadingImageEvent();
            loadingImageEvent.loaded = true;
            downloader.eventBus.post(loadingImageEvent);
        }
    }
}
