package chatstate

/** Where the support chat stands: none open, a new message waiting, or a chat going on. Kept by name in the preferences. */
enum class SupportChatState {
    NONE,
    NEW_MESSAGE,
    ACTIVE_CHAT,
}
