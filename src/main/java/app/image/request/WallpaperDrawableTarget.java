/*
 * Adapts a drawable target's three events. Success goes to the stored callback, while start and
 * error are passed to static methods of WallpaperLoader.
 */
package app.image.request;

import android.graphics.drawable.Drawable;

import app.image.target.DrawableTargetListener;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

public final class WallpaperDrawableTarget implements DrawableTargetListener {
    public final io.intercom.android.sdk.imageloader.c_2 successCallback;

    public WallpaperDrawableTarget(io.intercom.android.sdk.imageloader.a_2 startCallback,
            io.intercom.android.sdk.imageloader.b_2 errorCallback,
            io.intercom.android.sdk.imageloader.c_2 successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public final void onSuccess(Drawable result) {
        // The loaded drawable is forwarded unchanged. This callback is the only instance state the
        // target uses.
        this.successCallback.invoke(result);
    }

    @Override
    public final void onStart(Drawable placeholder) {
        WallpaperLoader.a(placeholder);
    }

    @Override
    public final void onError(Drawable error) {
        WallpaperLoader.c(error);
    }
}
