/*
 * Groups a RelativeLayout root with a gallery image view and a titled toolbar, giving callers
 * typed access to both for setting the image and the toolbar title.
 */
package app.bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ecwid.android.component.toolbar.CustomTitledToolbar;
import com.ecwid.android.ui.product.gallery.GalleryImageView;
import androidx.viewbinding.ViewBinding;

public final class GalleryToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GalleryImageView galleryImage;

  @NonNull
  public final CustomTitledToolbar toolbar;

  /**
   * Stores the views as supplied; getRoot returns the RelativeLayout that contains the other two.
   */
  public GalleryToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull GalleryImageView galleryImage, @NonNull CustomTitledToolbar toolbar) {
    this.rootView = rootView;
    this.galleryImage = galleryImage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
