/*
 * Keeps a gallery item's image selection in step with its checkbox: each click copies the
 * checkbox's checked state onto the image view's selected state, then runs the onToggled callback.
 */
package com.ecwid.android.ui.product.gallery;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class CheckableToggleClickListener implements View.OnClickListener {

    public final ProductGalleryItem item;
    public final Function0 onToggled;

    public CheckableToggleClickListener(ProductGalleryItem item, Function0 onToggled) {
        this.item = item;
        this.onToggled = onToggled;
    }

    @Override
    public final void onClick(View view) {
        ProductGalleryItem galleryItem = item;
        ImageView image = galleryItem.imageView;
        if (image == null) {
            image = null;
        }

        CompoundButton checkBox = galleryItem.selectCheckBox;
        if (checkBox == null) {
            checkBox = null;
        }

        // The image is updated before the callback runs, so the callback already sees the new
        // selected state.
        image.setSelected(checkBox.isChecked());
        onToggled.invoke();
    }
}
