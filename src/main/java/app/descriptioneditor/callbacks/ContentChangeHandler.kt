/*
 * Hides the editor, extracts the visible text of the presenter's details HTML with Jsoup, then
 * tracks an analytics event if that text is empty or otherwise pastes the HTML into the fragment.
 */
package app.descriptioneditor.callbacks

import app.api.AnalyticsTracker
import descriptioneditor.DescriptionEditorPresenter
import org.jsoup.Jsoup

class ContentChangeHandler(private val receiver: DescriptionEditorPresenter) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            fragment?.hideEditor()
            val text = Jsoup.parse(details.value ?: "").text()
            // A description made only of markup and whitespace counts as empty.
            if (text.replace("\\s+".toRegex(), " ").isBlank()) {
                AnalyticsTracker.track()
            } else {
                // Only a non-null value can reach this line, because a null value is parsed as
                // empty text.
                fragment?.pasteHtml(details.value)
            }
        }
    }
}
