/*
 * Request listener whose start, error, cancel and success callbacks all default to doing nothing,
 * so an implementation overrides only the events it needs. NONE is one shared instance of a nested
 * class that overrides none of them.
 */
package app.imageloader;

import kotlin.jvm.JvmField;

import app.image.request.ErrorResult;
import app.image.request.ImageRequest;
import app.image.request.SuccessResult;

public interface ImageRequestListener extends ImageRequest.Listener {

    @JvmField
    public static final ImageRequestListener NONE = new NoneImageRequestListener();

    @Override
    default void onStart(ImageRequest request) {
    }

    @Override
    default void onError(ImageRequest request, ErrorResult result) {
    }

    @Override
    default void onCancel(ImageRequest request) {
    }

    @Override
    default void onSuccess(ImageRequest request, SuccessResult result) {
    }

    public final class NoneImageRequestListener
            implements ImageRequestListener {
    }
}
