/*
 * Collects eight views of the product gallery screen as public final fields. These are the
 * ProductGalleryCardWidget root, a message-dismiss MaterialButton, a second gallery card
 * reference, an add-image FloatingActionButton, a LinearLayout grid container, a CardView message
 * banner, a ViewPager and a RecyclerView of images. getRoot returns rootView as the screen's top
 * view, and the constructor only stores what it is given.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ecwid.android.general.base.views.ProductGalleryCardWidget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the product gallery screen's views. The root gallery card widget is also the screen's card widget.
 */
public final class PriceState implements ViewBinding {

    @NotNull
    public final ProductGalleryCardWidget rootView;

    @NotNull
    public final MaterialButton buttonWidgetMessageDismiss;

    /**
     * A separate field from rootView; the constructor takes both and does not check that they are
     * one widget.
     */
    @NotNull
    public final ProductGalleryCardWidget galleryCardWidget;

    @NotNull
    public final FloatingActionButton fabAddImage;

    @NotNull
    public final LinearLayout gridContainer;

    @NotNull
    public final CardView messageBanner;

    @NotNull
    public final ViewPager pagerImages;

    /**
     * Held alongside pagerImages; nothing here decides which of the two image views is shown.
     */
    @NotNull
    public final RecyclerView recyclerviewImages;

    /**
     * Every parameter has a distinct type except the two gallery widgets, so rootView and
     * galleryCardWidget are the only arguments that can be swapped without a compile error.
     */
    public PriceState(
            @NotNull ProductGalleryCardWidget rootView,
            @NotNull MaterialButton buttonWidgetMessageDismiss,
            @NotNull ProductGalleryCardWidget galleryCardWidget,
            @NotNull FloatingActionButton fabAddImage,
            @NotNull LinearLayout gridContainer,
            @NotNull CardView messageBanner,
            @NotNull ViewPager pagerImages,
            @NotNull RecyclerView recyclerviewImages
    ) {
        this.rootView = rootView;
        this.buttonWidgetMessageDismiss = buttonWidgetMessageDismiss;
        this.galleryCardWidget = galleryCardWidget;
        this.fabAddImage = fabAddImage;
        this.gridContainer = gridContainer;
        this.messageBanner = messageBanner;
        this.pagerImages = pagerImages;
        this.recyclerviewImages = recyclerviewImages;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
