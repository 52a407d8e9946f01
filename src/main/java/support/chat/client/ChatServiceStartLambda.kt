/*
 * Syncs the support chat manager's shared setup state store from the server.
 */
package support.chat.client

internal object ChatServiceStartLambda : () -> Unit {
    override operator fun invoke() {
        SupportChatManager.setupStateStore.syncFromServer()
    }
}
