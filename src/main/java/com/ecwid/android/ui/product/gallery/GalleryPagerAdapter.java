/*
 * Feeds a ViewPager with full-screen gallery pages: first the product's saved images, loaded by
 * URL, then images still uploading, loaded from their files. The pages exist only while
 * showExtraItems is true; otherwise the pager has none. Each page's gesture image view forwards
 * taps to the page callback, and the base adapter recycles the holders.
 */
package com.ecwid.android.ui.product.gallery;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.commons.RecyclePagerAdapter;
import com.alexvasilkov.gestures.views.GestureImageView;

import java.util.ArrayList;
import java.util.Set;

import app.upload.ProductUploadingImage;
import media.ProductImage;

import kotlin.collections.SetsKt;

import com.ionos.ecommerce.R;

public final class GalleryPagerAdapter extends RecyclePagerAdapter<GalleryPagerAdapter.PagerViewHolder> {

    public final ViewPager viewPager;
    public final ArrayList<ProductImage> items;
    public final ArrayList<ProductUploadingImage> extraItems;

    /**
     * Gates every page: while this is false, getCount returns 0 even if both lists hold entries.
     */
    public boolean showExtraItems;

    @NonNull
    public Set<String> urls;

    @Nullable
    public ToolbarVisibilityUpdater pageChangeCallback;
    @Nullable
    public VideoPreviewRequestHandler itemChangeCallback;

    public GalleryPagerAdapter(@NonNull ViewPager viewPager) {
        super();
        this.viewPager = viewPager;
        this.items = new ArrayList<>();
        this.extraItems = new ArrayList<>();
        this.urls = SetsKt.emptySet();
    }

    @Override
    public final int getCount() {
        // Example: 3 saved images and 2 uploads give 5 pages when the flag is true, and 0 when it
        // is false.
        return this.showExtraItems ? this.items.size() + this.extraItems.size() : 0;
    }

    @NonNull
    @Override
    public PagerViewHolder onCreateViewHolder(@NonNull ViewGroup container) {
        PagerViewHolder holder = new PagerViewHolder(container);
        // A tap on the page runs the page callback (the toolbar toggle).
        holder.gestureImageView.setOnClickListener(view -> {
            if (pageChangeCallback != null) {
                pageChangeCallback.invoke();
            }
        });
        return holder;
    }

    /** The product's images come first, then the images still uploading, loaded from their files. */
    @Override
    public void onBindViewHolder(@NonNull PagerViewHolder holder, int position) {
        if (position < items.size()) {
            ProductImage image = items.get(position);
            // A null URL is passed as an empty string, and the boolean argument is true only for
            // an image whose type equals "VIDEO".
            String url = image.getUrl() == null ? "" : image.getUrl();
            holder.imageView.loadUrl(url, url, "VIDEO".equals(image.getType()), new ItemSelectionAction(image, this));
        } else {
            // Uploads are indexed after the saved images: with 3 saved images, position 4 binds
            // extraItems entry 1.
            holder.imageView.loadFile(extraItems.get(position - items.size()).getImageFile());
        }
    }

    public static final class PagerViewHolder extends RecyclePagerAdapter.ViewHolder {

        public final GalleryPagerImageView imageView;
        public final GestureImageView gestureImageView;

        public PagerViewHolder(@NonNull ViewGroup container) {
            // The page view is built in code with no attributes, and the holder keeps both the
            // page view and its gesture image child.
            this(new GalleryPagerImageView(container.getContext(), null));
        }

        private PagerViewHolder(@NonNull GalleryPagerImageView view) {
            super(view);
            gestureImageView = view.findViewById(R.id.gesture_image_view);
            imageView = view;
        }
    }
}
