package app.search;

import android.graphics.Bitmap;
import android.widget.ImageView;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shows the transformed fallback bitmap in the image view it was made for.
 */
public final class ImageViewResultSetter implements Consumer<Bitmap> {
    public final ImageView imageView;

    public ImageViewResultSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void accept(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
