package chat.support

import app.analytics6.Logger2
import app.core2.PreferencesDateUtils
import com.ecwid.android.support.impl.ChatLocaleUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import chatstate.SupportChatState
import storage.MessageCountSource
import widget.AccountLookupCallback
import zendesk.chat.Chat
import java.util.Locale

public class SupportModel(val storage: MessageCountSource) {
    private val config = SessionManager

    internal val logger: Logger2 = Logger2("SupportModel")

    /**
     *
     * Returns the current state of the chat with support.
     * @return the state of the chat with support.
     */
    fun getSupportChatState(): SupportChatState {
        // The state is stored by enum constant name; "NONE" is used when nothing was stored.
        val rawString = PreferencesDateUtils.getStringOrDefault(
            storage.preferences,
            "support_state_preferences",
            "NONE"
        )
        // valueOf throws IllegalArgumentException when the stored string is not a constant name of
        // SupportChatState.
        val state = SupportChatState.valueOf(rawString)
        logger.log("getSupportChatState(): $state", null)
        return state
    }

    /**
     * Checks whether the chat account supports the default locale and stores the result.
     * Without a chat client or an account result the stored value is returned.
     */
    public suspend fun isChatOnline(): Boolean {
        // Without a client, the last stored result is returned, or true if none was ever stored.
        val client = config.client ?: return storage.preferences.getBoolean(
            "is_chat_online_preferences",
            true
        )

        // The callback resumes the coroutine once the account lookup completes.
        val account: List<String>? = suspendCancellableCoroutine { continuation ->
            val accountProvider = Chat.INSTANCE.providers()?.accountProvider()
                ?: return@suspendCancellableCoroutine continuation.resume(null)
            accountProvider.getAccount(client.AccountCallback(AccountLookupCallback(client, continuation)))
        }

        // A lookup with no account keeps the stored value instead of overwriting it.
        if (account == null) {
            return storage.preferences.getBoolean("is_chat_online_preferences", true)
        }

        val defaultLocale = Locale.getDefault()
        val mappedLocale = ChatLocaleUtils.resolveLocale(defaultLocale)
        ChatLocaleUtils.logger.log(
            "matchDefaultLocale(): defaultLocale = $defaultLocale, mappedLocale = $mappedLocale"
        )
        val isAvailable = ChatLocaleUtils.isLanguageAvailable(mappedLocale, account)
        // commit() writes synchronously, so the stored value matches the returned one before this
        // returns.
        storage.preferences.edit().putBoolean("is_chat_online_preferences", isAvailable).commit()
        return isAvailable
    }

    public fun resetNewMessageCount() {
        // Only the counter is reset; the last agent message time stays, so older messages are not
        // counted again.
        storage.preferences.edit().putInt("count_new_messages_in_chat_online_preferences", 0).commit()
    }

    /**
     *
     * Sets the current state of the chat with support.
     * @param newState the new state of the chat with support.
     */
    fun setSupportChatState(newState: SupportChatState) {
        val name = newState.name
        // Stored as the enum name so getSupportChatState can read it back with valueOf.
        storage.preferences.edit().putString("support_state_preferences", name).commit()
        logger.log("setSupportChatState($newState)", null)
    }

    public companion object {
        /**
         * Counts an agent message as new when it is newer than the last recorded one.
         */
        @JvmStatic
        public fun recordAgentMessage(model: SupportModel, timestampMs: Long) {
            // Defaults to 0, so the first message with a positive timestamp is always counted.
            val lastMessageStamp = model.storage.preferences.getLong("chat_online_time_of_last_agent_message", 0)
            // Equal or older timestamps are ignored, so a message delivered twice is counted once.
            if (lastMessageStamp < timestampMs) {
                val messages = model.storage.preferences.getInt("count_new_messages_in_chat_online_preferences", 0)
                model.storage.preferences.edit().putInt(
                    "count_new_messages_in_chat_online_preferences",
                    messages + 1
                ).commit()
                model.storage.preferences.edit().putLong(
                    "chat_online_time_of_last_agent_message",
                    timestampMs
                ).commit()
            }
        }
    }
}
