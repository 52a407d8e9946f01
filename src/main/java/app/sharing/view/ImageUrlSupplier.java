package app.sharing.view;

/** Gives the URL of the image to share, or null when there is none; run off the main thread. */
public interface ImageUrlSupplier {
    String invoke();
}
