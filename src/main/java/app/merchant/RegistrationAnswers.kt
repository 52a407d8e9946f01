package app.merchant

/** What the owner answered at sign-up: the kind of goods sold and the platform used before; empty when unanswered. */
data class RegistrationAnswers(
    val goods: String = "",

    val platform: String = ""
) {
    /** The kind of goods, which the storefront link passes on as the store's vertical. */
    val vertical: String
        get() = goods
}
