package dorveno

import app.api.AnalyticsTracker
import chat.support.SupportModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** What the support chat flow reads: the support chat's state and the routers that open its screens. */
class ChatFlowState : KoinComponent {

    val supportModel: SupportModel by inject()

    val analyticsTracker: AnalyticsTracker = AnalyticsTracker
}
