/*
 * Maps a gallery load error to the string resource shown to the user: FILE_TOO_LARGE gives the
 * maximum-size message and UNKNOWN_ERROR gives the disabled-gallery message.
 */
package com.ecwid.android.features.gallery.api;

import androidx.annotation.StringRes;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import strings.R;

public final class GalleryErrorMapperKt {

    @StringRes
    public static final int toErrorMessageRes(@NotNull GalleryHelper.LoadError loadError) {
        int errorMessageRes;
        // Dereferences the argument, so a null loadError fails here with a NullPointerException.
        loadError.getClass();
        if (loadError == GalleryHelper.LoadError.FILE_TOO_LARGE) {
            errorMessageRes = R.string.ProductImages_FileUpload_MaxSize_Error_Toast;
        } else {
            // Any other constant ends in NoWhenBranchMatchedException rather than falling back to
            // a default message.
            if (loadError != GalleryHelper.LoadError.UNKNOWN_ERROR) {
                throw new NoWhenBranchMatchedException();
            }
            errorMessageRes = R.string.error_gallery_image_disable;
        }
        return errorMessageRes;
    }
}
