/*
 * For an image selection, it picks the product from the edit state or the presenter and stores the
 * file as pending, as a cover only when nothing has claimed the thumbnail yet. It then reports the
 * path and name to the router and logs the absolute path. For composable content, it either skips
 * the group or invokes the wrapped lambda. Arguments are cast according to the kind, so callers
 * have to pass matching types.
 */
package com.ecwid.android.ui.product.productdetails.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import layout.ContentScopeInstance
import java.io.File

/**
 * Kind 0 handles a selected product image file; any other kind renders the wrapped composable content.
 */
internal class ProductImageHandler(
    private val target: Any,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // A first argument that is not a File, or a second that is not a String, throws
                // ClassCastException here.
                val file = first as File
                val fileName = second as String
                val presenter = (target as ProductDetailsFragment).presenter
                val editState = presenter.editState
                // The edit state's product takes priority over the presenter's. When neither
                // exists, the method returns before storing, routing or logging anything.
                val product = editState?.product ?: presenter.product
                if (product == null) return

                // A missing edit state or gallery counts as no uploading images, and a missing
                // edit state counts as no assigned thumbnail.
                val hasUploadingImages: Boolean = editState?.gallery?.images?.isNotEmpty() ?: false
                val isThumbnailAssigned: Boolean = presenter.editState?.isThumbnailAssigned ?: false

                // The first image of a product without images becomes its thumbnail
                if (!product.hasAnyIdentifier && !hasUploadingImages && !isThumbnailAssigned) {
                    presenter.productRepository.putPendingFile(
                        productId = product.productId,
                        file = file,
                        isCover = true
                    )

                    // Marks the thumbnail as taken so the next selected file is stored as a
                    // non-cover file. With no edit state this write is skipped, and the next file
                    // is checked again.
                    presenter.editState?.isThumbnailAssigned = true
                } else {
                    presenter.productRepository.putPendingFile(
                        productId = product.productId,
                        file = file,
                        isCover = false
                    )
                }

                presenter.router.onImageSelected(
                    path = file.path,
                    name = fileName
                )

                presenter.logger.log(file.absolutePath, "onImageFileSelected(image = {})")
            }
            else -> {
                val composer = first as Composer
                // The group is skipped only when the flags masked with 0xb equal 2 and the
                // composer reports skipping. Otherwise the target, which has to be a
                // ComposableLambda, is invoked with ContentScopeInstance and 0.
                if (((second as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (target as ComposableLambda).invoke(ContentScopeInstance, composer, 0)
                }
            }
        }
    }
}
