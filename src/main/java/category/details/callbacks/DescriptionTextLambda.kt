/*
 * Shows a category description and switches between the description view and an add-description
 * button, depending on whether the description has content.
 */
package category.details.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment

import app.views.setVisible

class DescriptionTextLambda(
    private val fragment: CategoryDetailsFragment
) : (String) -> Unit {

    override fun invoke(description: String) {
        // The literal two-character sequence backslash-n, not a real newline, is removed before
        // the blank check. Text made only of those sequences and whitespace therefore counts as
        // blank.
        val isBlank = description.replace("\\n", "").isBlank()
        val textViewVisible = !isBlank
        fragment.categoryDescriptionTextView?.setValueText(description, null)
        fragment.categoryDescriptionTextView?.setVisible(textViewVisible)

        fragment.categoryAddDescriptionButton?.setVisible(isBlank)
    }

}
