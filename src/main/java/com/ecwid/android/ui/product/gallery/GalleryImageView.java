/*
 * Shows one gallery image in a zoomable PhotoView with a progress bar, loading it from a URL
 * through Glide. Before each load the optional start listener is told, and the result goes to the
 * given request listener. A failed load shows a vector error drawable. Taps on the photo, and taps
 * outside its drawn area, become clicks on this frame, so outside code can use an ordinary click
 * listener.
 */
package com.ecwid.android.ui.product.gallery;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import com.ionos.ecommerce.R;
import app.di.core.VariationImageHolder;
import images.ImageCacheProvider;
import imageloading.ImageRequestListener;

public class GalleryImageView extends FrameLayout implements OnPhotoTapListener, OnViewTapListener {
    public PhotoView photoView;
    public ProgressBar progressBar;
    public ImageLoadingStartedListener imageLoadingStartedListener;

    public VariationImageHolder imageCallback;

    public GalleryImageView(Context context) {
        super(context);
    }

    /**
     * This constructor calls initView, which inflates the layout and sets photoView and
     * progressBar. loadImage and onViewTap both read photoView.
     */
    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private VectorDrawableCompat getPlaceholder() {
        return VectorDrawableCompat.create(getResources(),
                R.drawable.vec_ecw_gallery_image_error, getContext().getTheme());
    }

    public final void initView(Context context) {
        // Inflating with this view as the parent attaches the layout's children directly to this
        // frame.
        View rootView = LayoutInflater.from(context).inflate(R.layout.v_product_gallery_image, this);
        photoView = rootView.findViewById(R.id.gallery_image);
        progressBar = rootView.findViewById(R.id.progressBar);
        photoView.setOnPhotoTapListener(this);
        photoView.setOnViewTapListener(this);
    }

    public final void loadImage(String url, ImageRequestListener imageRequestListener) {
        ImageLoadingStartedListener imageLoadingStartedListener = this.imageLoadingStartedListener;
        if (imageLoadingStartedListener != null) {
            imageLoadingStartedListener.onImageLoadingStarted();
        }

        // dontAnimate keeps Glide from animating the result in, and the error drawable replaces
        // the image when the request fails.
        Glide.with(getContext())
                .load(url)
                .apply(ImageCacheProvider.defaultOptions())
                .error(getPlaceholder())
                .dontAnimate()
                .listener(imageRequestListener)
                .into(photoView);
    }

    public void setImageLoadingStartedListener(ImageLoadingStartedListener imageLoadingStartedListener) {
        this.imageLoadingStartedListener = imageLoadingStartedListener;
    }

    /** A tap on the photo reaches this view as a click. */
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        performClick();
    }

    /** A tap beside the photo reaches this view as a click too. */
    @Override
    public void onViewTap(View view, float x, float y) {
        // A null display rect counts as outside, so the tap still becomes a click. Taps inside the
        // drawn image rect do not click here.
        RectF displayRect = photoView.getDisplayRect();
        if (displayRect == null || !displayRect.contains(x, y)) {
            performClick();
        }
    }

    public interface ImageLoadingStartedListener {
        void onImageLoadingStarted();
    }
}
