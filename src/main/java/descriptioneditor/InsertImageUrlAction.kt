/*
 * Runs insertImageUrl in the fragment's web view with a data URI such as
 * "data:image/7;base64,<text>" for image id 7; applyEditedDescription later finds the image by
 * that id prefix.
 */
package descriptioneditor

class InsertImageUrlAction(
    private val presenter: DescriptionEditorPresenter,
    private val imageId: Long
) : (String?) -> Unit {
    override fun invoke(encodedImage: String?) {
        presenter.fragment?.also { f ->
            val id = imageId.toString()
            f.webViewExecutor?.runScript("javascript:insertImageUrl('${DATA_SEQ + id + BASE64_SEQ + encodedImage}')")
        }
    }

    companion object {
        private val DATA_SEQ = "data:image/"
        private val BASE64_SEQ = ";base64,"
    }
}
