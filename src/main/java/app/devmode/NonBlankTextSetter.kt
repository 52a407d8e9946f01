/*
 * Callback that sets the dev mode text view's title, ignoring blank or empty strings.
 */
package app.devmode

import app.bindings.DevModeBinding

internal class NonBlankTextSetter(
    private val binding: DevModeBinding
) : (String) -> Unit {

    override fun invoke(text: String) {
        if (!text.isBlank()) {
            binding.textView.setTitle(text)
        }
    }
}
