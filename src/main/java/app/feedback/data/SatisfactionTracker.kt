/*
 * Builds chat satisfaction survey payloads and decides whether a user should be surveyed, using
 * the shared SatisfactionMeasureManager flow. Each suspend method first loads account config with
 * fetchConfig. It then either queues a measurement through addItem or queries the CSAT-mode
 * network service. The chatId field is cleared by prepare and set by onSent.
 */
package app.feedback.data

import app.di10.AppResources
import app.feedback.model.SatisfactionMeasureManager
import app.measurements.Measurements
import com.ecwid.android.satisfactionmeasure.data.Feedback
import com.ecwid.android.satisfactionmeasure.data.Score
import resources.StringResources
import java.util.Date
import user.UserState
import quatevan.QuatevanNetworkService

object SatisfactionTracker : SatisfactionMeasureManager() {

    private val trackerType = QuatevanNetworkService(QuatevanNetworkService.SurveyMode.CSAT)

    override val repository: QuatevanNetworkService get() = trackerType

    internal var chatId = ""

    override fun prepare() {
        chatId = ""
    }

    override suspend fun fetchRemoteItems(): Map<String, Any?> {

        val config = fetchConfig()
        val lang = AppResources.context.getString(StringResources.language)
        // This local chatId shadows the field, so the map carries the support ID from tracker
        // rather than the value stored by onSent; a null tracker or ID gives an empty string.
        val chatId = tracker?.getSupportId().orEmpty()
        val agentId = tracker?.getSupportAgentId()
        val agentName = tracker?.getSupportAgentName()

        return mapOf(
            "from" to "chat",
            "mobileApp" to "Android",
            "platform" to "android",
            "name" to config.accountName,
            "chatId" to chatId,
            "cp_lang" to lang,
            "storeid" to config.storeId,
            "planname" to config.pricingPlanName,
            "storeurl" to config.storeUrl
                .removePrefix("https://")
                .removePrefix("http://"),
            "channelID" to config.channelId,
            "agent_id" to agentId,
            "agent name" to agentName
        )
    }

    override fun onSent(value: String?) {
        chatId = value.orEmpty()
    }

    suspend fun sendEvent() {
        val config = fetchConfig()

        val date = Date()

        val welcome = Measurements.Measurement.StoreMeasurement(
            timestamp = date.getTime(),
            email = config.accountEmail,
            storeUrl = config.storeUrl
        )

        addItem(welcome)
    }

    suspend fun sendFeedback(score: Score, feedback: Feedback) {
        val config = fetchConfig()

        // Properties reuse fetchRemoteItems, with null values such as a missing agent name turned
        // into empty strings, so every entry is a String.
        val feedbackJson = Measurements.Measurement.CsatMeasurement(
            timestamp = Date().time,
            email = config.accountEmail,
            properties = fetchRemoteItems().mapValues { it.value?.toString().orEmpty() },
            storeUrl = config.storeUrl,
            score = score.value,
            feedback = feedback.text)

        addItem(feedbackJson)
    }

    suspend fun isEligible(): Boolean {
        val config = fetchConfig()
        // A failed lookup becomes null through getOrNull and means not eligible; an existing user
        // qualifies only if surveys are not disabled by the end user and mobileNps is true.
        return when (val user = trackerType.findUserByEmail(config.accountEmail).getOrNull()) {
            is UserState.NewUser -> true
            is UserState.ExistedUser -> !user.surveysDisabledByEndUser && user.mobileNps
            null -> false
        }
    }

    fun setEnabled(value: Boolean) = store.flagPref.setValue(value)
}
