package widget

import android.content.Context
import app.analytics6.Logger2
import app.feedback.data.SatisfactionTracker
import app.secrets.EncryptedSecrets
import app.status2.ApplicationStatusRepository
import chat.support.SupportModel
import zendesk.chat.ObservationScope

/**
 * The support chat's client for one store: the session that the chat widget runs in. It is
 * created connected for the store given as [messagePageKey] and connects again when the store
 * changes; the chat service itself is a stand-in (see zendesk.chat.Chat).
 */
class ChatWidgetProvider(
    val messagePageKey: String,
    val context: Context,
    val secrets: EncryptedSecrets,
    val applicationStatusRepository: ApplicationStatusRepository,
    val supportModel: SupportModel,
    val satisfactionTracker: SatisfactionTracker,
    val controller: ChatController,
) {
    val logger = Logger2("ChatWidgetProvider")

    /** The store id that the chat session is open for; null once logged out. */
    var session: String? = null

    /** The chat screen's observation of the chat state; it ends when the session disconnects. */
    var observationScope: ObservationScope? = null

    /** Receives each chat state while the chat screen observes it. */
    val chatStateObserver: (Any?) -> Unit = { state -> logger.log("onChatStateChanged($state)", null) }

    init {
        connect(messagePageKey)
    }

    fun connect(storeId: String) {
        logger.log("connect(storeId = $storeId)", null)
        session = storeId
    }

    fun disconnect() {
        logger.log("disconnect(): session = $session", null)
        observationScope?.cancel()
        observationScope = null
    }

    /** Hands the account that a lookup returns, as its list of languages, on to [callback]. */
    inner class AccountCallback(private val callback: AccountLookupCallback) {
        fun onSuccess(languages: List<String>?) = callback(languages)

        fun onError() = callback(null)
    }
}
