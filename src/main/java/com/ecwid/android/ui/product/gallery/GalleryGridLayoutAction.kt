package com.ecwid.android.ui.product.gallery

import androidx.recyclerview.widget.GridLayoutManager
import com.ionos.ecommerce.R

/**
 * Lays the gallery's images out in a grid once the list has been measured, as many columns as image tiles fit
 * across it, and hands the list the images' adapter.
 */
class GalleryGridLayoutAction(private val fragment: ProductGalleryFragment) : Runnable {
    override fun run() {
        val grid = fragment.imagesRecyclerView
        val tileSize = grid.resources.getDimensionPixelSize(R.dimen.gallery_image_size)
        grid.layoutManager = GridLayoutManager(grid.context, maxOf(1, grid.width / tileSize))
        grid.adapter = fragment.uploadingImagesAdapter
    }
}
