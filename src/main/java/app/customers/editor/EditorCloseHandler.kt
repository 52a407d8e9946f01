/*
 * Ignores its string argument and tells the ContactSectionsView to collect contacts.
 */
package app.customers.editor

internal class EditorCloseHandler(private val view: ContactSectionsView) : (String) -> Unit {
    override fun invoke(p0: String) {
        view.collectContacts()
    }
}
