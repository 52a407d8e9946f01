package supportchat

/** Where the support chat reads its state: whether the store may open it, and who it talks to. */
interface SupportChatSource {

    /** Whether the chat may be opened for this store. */
    val isValid: Boolean

    fun getSupportId(): String?

    fun getSupportAgentId(): String

    fun getSupportAgentName(): String

    /** Resets the store's setup state. */
    fun reset()

    /** Reloads the store's settings. */
    fun clear()
}
