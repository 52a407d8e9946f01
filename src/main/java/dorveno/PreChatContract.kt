package dorveno

/** The support pre-chat screen, as its view model and its buttons see it. */
interface PreChatContract {

    /** The card's back button. */
    fun setupLayout()

    /** The chat can't be reached. */
    fun clearChatSession()

    /** The typed message, or null when there is none. */
    fun getMessage(): String?

    /** Sends the typed message to support. */
    fun sendMessage()
}
