package com.ecwid.android.features.gallery.api

/**
 * Handler for additional media source options that ignores the selected option.
 */
object AdditionalOptionIgnorer : (GalleryHelper.MediaSourceOption.AdditionalOption) -> Unit {
    /**
     * Selecting an additional option does nothing.
     */
    override fun invoke(option: GalleryHelper.MediaSourceOption.AdditionalOption) = Unit
}
