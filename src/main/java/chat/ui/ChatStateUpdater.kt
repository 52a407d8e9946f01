package chat.ui

import app.core.FeatureFlags

/**
 * Shows the online or offline chat state of the [ChatScreenModel]'s chat view. Values above 1
 * show the online state only when the feature flag is on; everything else shows the offline state.
 */
public class ChatStateUpdater(private val model: ChatScreenModel) : (Int) -> Unit {

    override fun invoke(connectionStatus: Int) {
        // Zero, one and any negative status always show the offline state; only values above 1 can
        // reach the online state.
        if (connectionStatus <= 1) {
            model.chatView?.showOfflineState()
        } else {
            val isInternal = FeatureFlags.isInternal
            // Both branches re-check nothing else, so the flag alone decides between online and
            // offline here.
            if (isInternal) {
                model.chatView?.showOnlineState()
            } else {
                model.chatView?.showOfflineState()
            }
        }
    }
}
