package app.search;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import io.reactivex.rxjava3.functions.Function;

/**
 * Draws a drawable into a bitmap of its own intrinsic size, so that the fallback image can be
 * transformed like a loaded one.
 */
public final class DrawableMapper implements Function<Drawable, Bitmap> {
    public static final DrawableMapper INSTANCE = new DrawableMapper();

    @Override
    public Bitmap apply(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
