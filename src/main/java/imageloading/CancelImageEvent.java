package imageloading;

/** Posted on the event bus once the fetch of the image at url has ended, loaded or not. */
public final class CancelImageEvent {
    public final String url;

    public CancelImageEvent(String url) {
        this.url = url;
    }
}
