/*
 * Text-change callback that clears the error text on the fragment's name-and-status section.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment

class ClearSectionErrorLambda(
    private val fragment: CategoryDetailsFragment
) : (String) -> Unit {

    /**
     * The passed text is ignored, so any edit clears the error; nothing happens if the section
     * view is null.
     */
    override fun invoke(text: String) {
        fragment.nameAndStatusSectionView?.apply {
            setErrorText(null)
        }
    }

}
