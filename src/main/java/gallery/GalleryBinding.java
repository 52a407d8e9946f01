/*
 * View binding for a gallery layout rooted in a LinearLayout. bind looks up the clear and retry
 * buttons by id under the given root. If both are found, the root serves as both root and content.
 * If a button is missing, bind throws a NullPointerException naming the resource of the first id
 * it did not find.
 */
package gallery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.product.gallery.ProductGalleryViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GalleryBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageButton clearButton;

    public final ImageButton retryButton;

    public final LinearLayout content;

    public GalleryBinding(LinearLayout rootView, ImageButton clearButton, ImageButton retryButton, LinearLayout content) {
        this.root = rootView;
        this.clearButton = clearButton;
        this.retryButton = retryButton;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static GalleryBinding bind(View rootView) {
        int id = ProductGalleryViewIds.gallery_clear;
        ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (clearButton != null) {
            int retryId = ProductGalleryViewIds.gallery_retry;
            ImageButton retryButton = (ImageButton) ViewBindings.findChildViewById(rootView, retryId);
            if (retryButton != null) {
                // The root itself is cast to LinearLayout; a root of another type throws
                // ClassCastException.
                LinearLayout content = (LinearLayout) rootView;
                return new GalleryBinding(content, clearButton, retryButton, content);
            }
            // id is switched to the retry id so the message names the retry button when only that
            // one is missing; if clear is missing, id keeps the clear id.
            id = retryId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
