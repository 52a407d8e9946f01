/*
 * Error callback that accepts any throwable, including null, and does nothing.
 */
package descriptioneditor

class IgnoreErrorAction : ((Throwable?) -> Unit) {
    override fun invoke(error: Throwable?) {
        // ignore errors
    }
}
