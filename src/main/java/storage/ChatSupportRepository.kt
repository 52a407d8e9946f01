package storage

/** The support chat's repository, shared by the chat controller through Koin. */
class ChatSupportRepository
