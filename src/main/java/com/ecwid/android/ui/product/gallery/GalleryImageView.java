package com.ecwid.android.ui.product.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.chrisbanes.photoview.PhotoView;

import com.ionos.ecommerce.R;
import app.di.core.VariationImageHolder;
import images.ImageCacheProvider;
import imageloading.ImageRequestListener;
import photo.PhotoTapListener;
import photo.ViewTapListener;
import sharing.FileShareHandler;

/**
 * Frame holding a zoomable photo and a progress bar. It registers itself as the photo's tap
 * listener so taps on the image reach this view.
 */
public class GalleryImageView extends FrameLayout implements PhotoTapListener, ViewTapListener {
    public PhotoView photoView;
    public ProgressBar progressBar;
    public ImageLoadingStartedListener imageLoadingStartedListener;

    public VariationImageHolder imageCallback;

    /**
     * This constructor does not call initView, so photoView and progressBar stay null until
     * initView is called.
     */
    public GalleryImageView(Context context) {
        super(context);
    }

    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Resolved against the context theme so themed colors apply. A new drawable is created on each
     * call.
     */
    private VectorDrawableCompat getPlaceholder() {
        return VectorDrawableCompat.create(getResources(),
                R.drawable.vec_ecw_gallery_image_error, getContext().getTheme());
    }

    public final void initView(Context context) {
        // Inflating with this as parent attaches the layout's children directly under the frame.
        View rootView = LayoutInflater.from(context).inflate(R.layout.v_product_gallery_image, this);
        photoView = rootView.findViewById(R.id.gallery_image);
        progressBar = rootView.findViewById(R.id.progressBar);
        photoView.setOnPhotoTapListener(this);
    }

    public final void loadImage(String url, ImageRequestListener imageRequestListener) {
        // Copied to a local so the null check and the call see the same listener.
        ImageLoadingStartedListener imageLoadingStartedListener = this.imageLoadingStartedListener;
        if (imageLoadingStartedListener != null) {
            ((FileShareHandler) imageLoadingStartedListener).listener.onImageLoadingStarted();
        }

        // The start notice is sent before the image request is issued.
        com.bumptech.glide.b_2.i(getContext())
                .n(url)
                .a(ImageCacheProvider.defaultOptions())
                .h(getPlaceholder())
                .i()
                .G(imageRequestListener)
                .E(photoView);
    }

    public void setImageLoadingStartedListener(ImageLoadingStartedListener imageLoadingStartedListener) {
        this.imageLoadingStartedListener = imageLoadingStartedListener;
    }

    public interface ImageLoadingStartedListener {

    }
}
