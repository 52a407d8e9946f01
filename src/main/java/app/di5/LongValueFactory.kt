/*
 * Maps a numeric id to a ProductDetailsPagerScreen for that id.
 */
package app.di5

import app.screens.ProductDetailsPagerScreen

internal object LongValueFactory : (Long) -> ProductDetailsPagerScreen {
    override fun invoke(id: Long) = ProductDetailsPagerScreen(id)
}
