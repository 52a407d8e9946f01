package com.ecwid.android.ui.product.gallery;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureImageView;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.SetsKt;

import com.ionos.ecommerce.R;

/**
 * Pager adapter over the main and extra items. The urls set starts empty.
 */
public final class GalleryPagerAdapter extends ya.a_2<GalleryPagerAdapter.PagerViewHolder> {

    public final ViewPager viewPager;
    public final ArrayList items;
    public final ArrayList extraItems;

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
        // Reports zero pages while showExtraItems is false, so no items show at all. When it is
        // true the count is items plus extra items, e.g. 3 + 2 = 5.
        return this.showExtraItems ? this.items.size() + this.extraItems.size() : 0;
    }

    public static final class PagerViewHolder extends ya.a_2.a_3 {

        public final GalleryPagerImageView imageView;
        public final GestureImageView gestureImageView;

        /**
         * The container supplies only the context for a newly built image view.
         */
        public PagerViewHolder(@NonNull ViewGroup container) {
            this(new GalleryPagerImageView(container.getContext(), null));
        }

        private PagerViewHolder(@NonNull GalleryPagerImageView view) {
            super(view);
            // The gesture image view is looked up inside this holder's own view.
            gestureImageView = view.findViewById(R.id.gesture_image_view);
            imageView = view;
        }
    }
}
