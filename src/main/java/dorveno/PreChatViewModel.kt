package dorveno

import androidx.core.view.isVisible
import app.api.AnalyticsTracker
import chat.support.SupportModel
import com.ecwid.android.support.impl.ui.PreChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import support.chat.client.SupportChatManager
import supportchat.SupportChatSource

/**
 * The support pre-chat screen's view model: the support chat's state, the router that shows the screen, the card's
 * visibility, and a scope that lives while a view is attached.
 */
class PreChatViewModel : KoinComponent {

    val supportModel: SupportModel by inject()

    /** The store's support chat state. */
    val chatState: SupportChatSource = SupportChatManager

    /** The modal router that shows this screen; reset() closes it. */
    val analyticsTracker: AnalyticsTracker = AnalyticsTracker

    val toggleCardVisibility = CardVisibility()

    /** Lives while a view is attached. */
    var scope: CoroutineScope? = null
        private set

    private var view: PreChatContract? = null

    fun attach(view: PreChatContract) {
        this.view = view
        scope = MainScope()
    }

    fun detach() {
        scope?.cancel()
        scope = null
        view = null
    }

    /** Until the scope ends: shows or hides [fragment]'s card as its visibility changes, and tells the attached view when the chat is offline. */
    suspend fun observeState(fragment: PreChatFragment) = coroutineScope {
        launch { toggleCardVisibility.visible.collect { fragment.cardWidget.isVisible = it } }
        if (!supportModel.isChatOnline()) view?.clearChatSession()
    }
}
