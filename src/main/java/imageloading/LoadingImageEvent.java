package imageloading;

/** Posted on the event bus while an image downloads; loaded is set once the download is complete. */
public final class LoadingImageEvent {
    public boolean loaded;
}
