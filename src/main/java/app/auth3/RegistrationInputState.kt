package app.auth3

/**
 * The sign-up's input state that onboarding keeps while an account is registered: its text, label and
 * error. A completed registration resets it, so a later sign-up starts from an empty, error-free state.
 */
class RegistrationInputState(private val label: String = "") : InputState {
    private var text: String = ""
    private var error: String? = null

    override fun isValid(): Boolean = error == null && text.isNotBlank()

    override fun getError(): String? = error

    override fun getLabel(): String = label

    override fun getText(): String = text

    override fun clear() {
        text = ""
    }

    override fun reset() {
        text = ""
        error = null
    }
}
