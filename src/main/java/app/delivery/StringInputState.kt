/*
 * Text input state with placeholder and error message.
 */
package app.delivery

internal class StringInputState : PendingValueHolder<String>() {

    var placeholder: String? = null

    var errorMessage: String? = null

    public override fun isModified(): Boolean {
        // An empty pending value counts as unmodified when no value is saved.
        return (savedValue != null || pendingValue != "") && pendingValue != null && pendingValue != savedValue
    }
}
