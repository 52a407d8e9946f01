/*
 * Ignores the string it receives and tells the ContactSectionsView to collect contacts.
 */
package app.customers.editor

internal class EditorCloseHandlerTwo(private val view: ContactSectionsView) : (String) -> Unit {
    override fun invoke(p0: String) {
        view.collectContacts()
    }
}
