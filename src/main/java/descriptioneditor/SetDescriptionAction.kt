/*
 * Stores the given HTML as the presenter's edited value, then saveDescription saves it only if it
 * changed.
 */
package descriptioneditor

class SetDescriptionAction(
    private val presenter: DescriptionEditorPresenter
) : (String?) -> Unit {
    override operator fun invoke(description: String?) {
        presenter.details.editedValue = description
        presenter.saveDescription()
    }
}
