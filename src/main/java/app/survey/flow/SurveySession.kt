/*
 * Sets up a single satisfaction-measure manager for NPS surveys that talks to one network service.
 * It turns account settings into a property map, and it records two kinds of measurement through
 * addItem: a review marker without a score, and a CSAT record that carries the score, the feedback
 * and the property map. isEligible reaches the network only after the remote flag and the stored
 * preference both allow it. Account settings are fetched again on each call.
 */
package app.survey.flow

import app.di10.AppResources
import app.di10.FeatureFlags
import app.di10.RemoteFlags
import app.di10.SatisfactionFeature
import app.feedback.model.SatisfactionMeasureManager
import app.measurements.Measurements
import com.ecwid.android.satisfactionmeasure.data.Feedback
import com.ecwid.android.satisfactionmeasure.data.Score
import java.util.Date
import resources.StringResources
import user.UserState
import quatevan.QuatevanNetworkService

object SurveySession : SatisfactionMeasureManager() {

    /**
     * This is built once when the object initialises, and both repository and isEligible use the
     * same instance.
     */
    private val surveyType = QuatevanNetworkService(QuatevanNetworkService.SurveyMode.NPS)

    override fun prepare() {
        // prepare and onSent both pass a non-null string, because a null measureId becomes the
        // empty string.
        store.reporter.markSent("")
    }

    override val repository: QuatevanNetworkService get() = surveyType

    override fun onSent(measureId: String?) {
        store.reporter.markSent(measureId.orEmpty())
    }

    override suspend fun fetchRemoteItems(): Map<String, Any?> {
        val accountSettings = fetchConfig()
        val language = AppResources.getString(StringResources.language)
        return mapOf(
            "mobileApp" to "Android",
            "platform" to "android",
            "name" to accountSettings.accountName,
            "storeId" to accountSettings.storeId,
            "language" to language,
            "planName" to accountSettings.pricingPlanName,
            "shopName" to accountSettings.storeName,
            "storeurl" to accountSettings.storeUrl
                .removePrefix("https://")
                .removePrefix("http://"),
            "channelId" to accountSettings.channelId,
            "Survey Channel" to "web",
            "officeCountry" to accountSettings.companyCountry,
            "Survey Language" to language
        )
    }

    suspend fun resetSurvey() {
        val accountSettings = fetchConfig()
        // The measurement is stamped with the current epoch milliseconds.
        val date = Date()
        addItem(
            Measurements.Measurement.ReviewMeasurement(
                timestamp = date.time,
                email = accountSettings.accountEmail,
                storeUrl = accountSettings.storeUrl,
            )
        )
    }

    /**
     * Account settings are fetched here and again inside fetchRemoteItems. A null property value
     * becomes the text "null" through toString.
     */
    suspend fun submit(score: Score, feedback: Feedback) {
        val accountSettings = fetchConfig()
        addItem(
            Measurements.Measurement.CsatMeasurementRecord(
                timestamp = Date().time,
                email = accountSettings.accountEmail,
                storeUrl = accountSettings.storeUrl,
                properties = fetchRemoteItems().mapValues { it.value.toString() },
                score = score.value,
                feedback = feedback.text,
            )
        )
    }

    suspend fun isEligible(): Boolean {
        val surveyPreference = SatisfactionFeature.INSTANCE.featureFlags
        val featureFlag = RemoteFlags.isFlagEnabled(FeatureFlags.flagKeys.quatevanNpsFlagKey)

        // The checks short-circuit: when the flag is off or the stored preference is true, the
        // result is false with no config fetch or network call.
        return if (featureFlag && !store.flagPref.getValue()) {
            val accountSettings = fetchConfig()
            val userState =
                findMeasure(accountSettings.accountEmail) as UserState.ExistedUser?
                    ?: return false
            // A failed call gives null through getOrNull, and a null response or eligible field
            // ends as false.
            val response = surveyType.checkEligibility(
                email = userState.email,
                createdAt = userState.createdAt
            ).getOrNull()
            response?.eligible ?: false
        } else false
    }
}
