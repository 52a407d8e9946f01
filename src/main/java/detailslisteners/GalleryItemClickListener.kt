package detailslisteners

import android.view.View
import app.navigation.CategoryImageScreen
import com.ecwid.android.categories.details.view.CategoryDetailsFragment
import navigation.Navigator

/**
 * The category image's tap on the category details: a category with a stored image opens its image screen (close,
 * delete); one with none gets the media source sheet, which adds an image.
 */
class GalleryItemClickListener(private val fragment: CategoryDetailsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val category = fragment.presenter.loadedCategory?.category
        if (category != null && category.categoryImage.originalImageUrl != null) {
            Navigator.router().navigateTo(CategoryImageScreen(category))
        } else {
            fragment.galleryHelper.showMediaSourceOptions(emptyList()) {}
        }
    }
}
