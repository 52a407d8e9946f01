/*
 * Builds a bottom sheet that lists the given video preview options and passes a chosen one to the
 * given click handler. The navigator calls createFragment to make the sheet, and getKey names the
 * screen after this class.
 */
package com.ecwid.android.ui.product.gallery.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;

import com.ecwid.android.ui.helper.chooseitem.ChooseItemFromBottomSheet;

import java.util.List;

import navigation.FragmentScreen;

public final class VideoPreviewSheetFactory implements FragmentScreen {
    public final List<ProductGalleryPresenter.VideoPreviewOption> videoPreviewOptions;
    public final VideoOptionClickHandler selectionListener;

    public VideoPreviewSheetFactory(List<ProductGalleryPresenter.VideoPreviewOption> videoPreviewOptions, VideoOptionClickHandler selectionListener) {
        this.videoPreviewOptions = videoPreviewOptions;
        this.selectionListener = selectionListener;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentFactory) {
        // Each call makes a new sheet with the same items and listener. The fragment factory
        // passed in is not used.
        ChooseItemFromBottomSheet sheet = new ChooseItemFromBottomSheet<>();
        sheet.setItems(videoPreviewOptions);
        sheet.onItemClick = selectionListener;
        return sheet;
    }

    @Override
    public final String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    public final boolean isDismissible() {
        return true;
    }
}
