package chatstate

/** Where the support chat stands: none open, a new message waiting, or a chat going on. Kept by name in the preferences. */
enum class SupportChatState {
    NONE,
    NEW_MESSAGE,
    ACTIVE_CHAT;

    /** The dashboard's support button shows a badge while a message waits or a chat goes on. */
    fun hasBadge(): Boolean = this != NONE

    val isNewMessage: Boolean
        get() = this == NEW_MESSAGE
}
