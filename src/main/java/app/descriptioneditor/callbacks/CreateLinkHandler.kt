/*
 * Receives the link text and URL as untyped arguments and runs the web view's createLink script,
 * passing the escaped URL before the escaped text.
 */
package app.descriptioneditor.callbacks

import com.ecwid.android.descriptioneditor.view.DescriptionEditorFragment

class CreateLinkHandler(@JvmField val editorFragment: DescriptionEditorFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(linkText: Any?, linkUrl: Any?) {
        // Either cast throws if its argument is null or is not a String.
        val text = linkText as String
        val url = linkUrl as String
        editorFragment.webViewExecutor?.runScript("javascript:createLink('${jsString(url)}','${jsString(text)}')")
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private fun jsString(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
