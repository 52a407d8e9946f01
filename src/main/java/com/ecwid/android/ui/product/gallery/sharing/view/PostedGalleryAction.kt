package com.ecwid.android.ui.product.gallery.sharing.view

import androidx.recyclerview.widget.GridLayoutManager
import com.ionos.ecommerce.R

/**
 * Lays the images out in a grid once the list has been measured, as many columns as image tiles fit across it, and
 * hands the list the images' adapter.
 */
class PostedGalleryAction(private val fragment: ProductGallerySharingFragment) : Runnable {
    override fun run() {
        val grid = fragment.galleryGrid
        val tileSize = grid.resources.getDimensionPixelSize(R.dimen.gallery_image_size)
        grid.layoutManager = GridLayoutManager(grid.context, maxOf(1, grid.width / tileSize))
        grid.adapter = fragment.adapterHolder.value
    }
}
