package widget

import com.ecwid.android.utils.NonFatalExceptionsManager
import storage.ChatSupportRepository

/** Ties the chat widget to the chat repository; errors of the chat go to [exceptionsManager]. */
class ChatController(
    val repository: ChatSupportRepository,
    val exceptionsManager: NonFatalExceptionsManager,
)
