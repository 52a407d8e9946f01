/*
 * In mode 0 the tapped image's id is added to or removed from the presenter's pendingRequests set.
 * The gallery fragment's editor toolbar is then rebuilt from the new selection: the title shows
 * the count, and the delete and save items are shown or hidden. Receiver and value must match the
 * mode: a ProductGalleryFragment with a ProductImage for 0, and a DescriptionEditorViewModel with
 * an EditorState otherwise.
 */
package com.ecwid.android.ui.product.gallery

import app.di10.AppResources
import app.multilingual.description.DescriptionEditorViewModel
import app.multilingual.description.EditorState
import app.search.ButtonBinder
import app.di10.ViewIds
import media.ProductImage
import res.AppPlurals
import res.StringResources

/**
 * Mode 0 toggles an image in the selection, refreshes the toolbar and returns Unit. Any other mode
 * returns a copy of the EditorState that says whether the store has several languages.
 */
class ItemSelectionToggler(private val receiver: Any, private val mode: Int) : (Any?) -> Any? {
	// ===============================================================================================================
	//
	// Interface: (Any?) -> Any?
	//
	// ===============================================================================================================

	override fun invoke(value: Any?): Any? {
		when (mode) {
            0 -> {
                val item = value as ProductImage
                val fragment = receiver as ProductGalleryFragment

                val list = fragment.imagesRecyclerView
                // Feedback is given on the list before the selection changes.
                ButtonBinder.performDefaultFeedback(list)

                val presenter = fragment.presenter
                val id = item.id

                val requests = presenter.pendingRequests

                // The selection toggles, so tapping the same image twice leaves the set as it was.
                if (requests.contains(id)) {
                    requests.remove(id)
                } else {
                    requests.add(id)
                }

                //-- State is processed ---------------

                val state = presenter.galleryState
                val videoCoverIds = state?.videoCoverIds ?: emptySet()

                // True when no selected id is a video cover id, which includes an empty selection.
                val isEmptySelectionInVideoMode = requests.intersect(videoCoverIds).isEmpty()
                val isDeletePossible = requests.size > 0
                // For example, with selection {a, v} and v a video cover, delete shows and save
                // hides. With {a} both show, and with nothing selected both hide.
                val isSavePossible = (requests.size > 0) && isEmptySelectionInVideoMode

                //-- View is processed ---------------

                val galleryFragment = presenter.galleryFragment
                // Without a gallery fragment the toolbar is left as it was, though the selection
                // has already changed.
                if (galleryFragment != null) {
                    val size = requests.size
                    val resources = AppResources.resources

                    // A count of zero uses the empty-selection string instead of the plural form.
                    val title = when (size > 0) {
                        true -> resources.getPluralString(AppPlurals.product_image_gallery_selected, size)
                        else -> AppResources.getString(StringResources.product_image_gallery_empty_selection)
                    }

                    galleryFragment.cardWidget.setEditorToolbarTitle(title)
                    galleryFragment.cardWidget.editorToolbar.menu.findItem(ViewIds.menu_images_gallery_item_delete).isVisible = isDeletePossible
                    galleryFragment.cardWidget.editorToolbar.menu.findItem(ViewIds.menu_images_gallery_item_save).isVisible = isSavePossible
                }
                return Unit
            }
            else -> {
                val source = value as EditorState
                val fragment_receiver = receiver as DescriptionEditorViewModel
                // The multiple-languages flag is passed as the first argument of copy, and the
                // other fields keep their values.
                return source.copy(fragment_receiver.languageProvider.hasMultipleLanguages)
            }
		}
	}
}
