/*
 * Keeps one chat client in step with account settings. Each sticky settings event starts a
 * coroutine that, under a mutex, creates or reconnects the client when the owner-plan live chat
 * flag is on, and otherwise disconnects it, clears its session and drops it. The mutex runs these
 * one at a time, so two events cannot both see a null client and build two clients.
 */
package chat.support

import app.profile.events.AccountSettingsUpdated
import chatwidget.ChatClient
import di.KoinExtensions
import featureflags.FeatureFlagService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.greenrobot.eventbus.Subscribe as j_2

object SessionManager {
    
    /**
     * SupervisorJob keeps one failed run from cancelling the scope for later events.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    private val service: FeatureFlagService = KoinExtensions.rootScope(GlobalContext).get()
    
    private val mutex = Mutex() 
    
    @JvmField
    var loggedIn = false
    
    @JvmField
    @Volatile
    var client: ChatClient? = null
    
    /**
     * Sticky, so a subscriber registered after the last settings event still receives that event.
     */
    @j_2(sticky = true)
    internal fun onProfileUpdated(event: AccountSettingsUpdated) {
        scope.launch {
            mutex.withLock {
                if (service.whenReady { it.isOwnerPlanWithLiveChat }) {
                    val storeId = event.accountSettings.storeId
                    // A new client gets the store id as a Koin parameter. An existing client is
                    // reconnected to the new store id instead.
                    if (client == null) {
                        client = GlobalContext.get().get<ChatClient> { parametersOf(storeId) }
                    } else {
                        client?.connect(storeId)
                    }
                } else {
                    client?.let {
                        val logger = it.logger
                        logger.log("logout(): started", null)
                        it.disconnect()
                        it.session = null
                        logger.log("logout(): finished", null)
                    }
                    client = null
                }
            }
        }
    }
}
