/*
 * Keeps pending satisfaction measurements as one JSON list in SurveyPrefs preferences and turns
 * each stored item into a WorkManager upload job. addItem and removeItem each reload the whole
 * list, change it and write it back. The suspend methods go through the subclass-supplied
 * repository: findMeasure resolves a user with webNps set, sendMeasure declines that user, and
 * recordMeasure upserts a user and sends the score and feedback. Subclasses also provide
 * fetchRemoteItems, prepare and onSent. Construction calls checkInitialized and throws
 * NullPointerException when the feature's notifier is null.
 */
package app.feedback.model

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.auth3.Analytics
import support.chat.client.SupportChatManager
import app.di10.SatisfactionFeature
import app.measurements.Measurements
import app.measurements.Measurements.Measurement
import app.measurements.Measurements.Measurement.CsatMeasurement
import app.measurements.Measurements.Measurement.CsatMeasurementRecord
import app.measurements.Measurements.Measurement.ReviewMeasurement
import app.measurements.Measurements.Measurement.StoreMeasurement
import app.profile3.AccountSettings
import quatevan.QuatevanNetworkService
import com.ecwid.android.satisfactionmeasure.base.MeasurementUploadWorker
import com.google.gson.JsonIOException
import injection.KoinInjection
import satisfaction.SurveyPrefs
import user.UserState
import tags.ImageTagBuilder
import java.io.IOException
import java.io.StringWriter

/** Manager that handles sending and storing measurements */
abstract class SatisfactionMeasureManager {
    val store = SurveyPrefs()
    /**
     * Analytics is resolved from Koin only on the first fetchConfig call.
     */
    private val configLazy: Lazy<Analytics> = KoinInjection.injectLazy(Analytics::class.java)

    init {
        val component = SatisfactionFeature.INSTANCE
        component.checkInitialized()
        // fails fast when the notifier isn't set up
        component.notifier!!
    }

    val tracker: SupportChatManager? = SupportChatManager

    abstract val repository: QuatevanNetworkService

    /**
     * Adds the measurement to the stored ones
     */
    fun addItem(item: Measurement) {
        // Nothing checks for duplicates, so adding an equal item twice stores it twice.
        val m = store.load()
        val measurements = Measurements(m.items + item)
        val gson = store.gson
        val writer = StringWriter()
        try {
            gson.toJson(measurements, Measurements::class.java, gson.newJsonWriter(writer))
        } catch (e: IOException) {
            // Gson's unchecked JsonIOException replaces the checked IOException, so callers need
            // no IOException handling.
            throw JsonIOException(e)
        }
        // apply() writes asynchronously, and the key matches the one removeItem writes.
        store.prefs.edit().putString("satisfaction_measure_items", writer.toString()).apply()
    }

    abstract fun prepare()

    /**
     * Reports the declined measurement for the user with [email]
     */
    suspend fun sendMeasure(email: String, storeUrl: String) {
        // With no eligible user, this returns quietly and declineUser is never called.
        val userId = findMeasure(email)?.userId ?: return
        repository.declineUser(userId, storeUrl)
    }

    /**
     * Fetch account settings
     */
    suspend fun fetchConfig(): AccountSettings {
        // A failure falls back to AccountSettings.EMPTY instead of throwing.
        return configLazy.value.fetchSettings().getOrNull() ?: AccountSettings.EMPTY
    }

    suspend fun findMeasure(email: String): UserState.ExistedUser? {
        // A failed lookup becomes null instead of an exception.
        val user = repository.findUserByEmail(email).getOrNull() ?: return null
        return when (user) {
            is UserState.ExistedUser -> if (user.webNps) user else null
            is UserState.NewUser -> {
                // A new user is created with the remote items, and the result is kept only if
                // webNps is true; a failed creation also yields null.
                repository.createUser(email, fetchRemoteItems()).getOrNull()?.takeIf { it.webNps }
            }
        }
    }

    abstract suspend fun fetchRemoteItems(): Map<String, Any?>

    fun removeItem(item: Measurement) {
        val m = store.load()
        // Items are matched by timestamp alone, so every item sharing that timestamp is dropped;
        // with no match the unchanged list is still rewritten.
        val items = m.items.filter { it.timestamp != item.timestamp }

        val measurements = Measurements(items)
        val gson = store.gson
        val writer = StringWriter()
        try {
            gson.toJson(measurements, Measurements::class.java, gson.newJsonWriter(writer))
        } catch (e: IOException) {
            throw JsonIOException(e)
        }
        store.prefs.edit().putString("satisfaction_measure_items", writer.toString()).apply()
    }

    abstract fun onSent(responseMessage: String?)

    suspend fun recordMeasure(email: String, storeUrl: String, properties: Map<String, String>, score: Int, feedback: String) {
        // A failed upsert or a non-ExistedUser result returns before any feedback is sent.
        val user = repository.upsertUser(email, properties).getOrNull() as? UserState.ExistedUser ?: return
        repository.sendFeedback(user.userId, score, feedback, storeUrl)
        // A freshly created user received the properties during upsert, so only existing users
        // need updateUser.
        if (user.isCreated) {
            // the props were already uploaded
        } else {
            // update the properties
            repository.updateUser(user.userId, properties)
        }
    }

    fun scheduleUploads(context: Context) {
        val m = store.load()
        // Each call enqueues one job per stored item, without checking for jobs already queued for
        // earlier calls.
        m.items.forEach {
            val request = OneTimeWorkRequest.Builder(MeasurementUploadWorker::class.java)

            // Timestamp is a part of the tag to make them unique
            val tag = ImageTagBuilder.build(it.timestamp, "measurement_upload_")

            // The "type" string tells the worker which fields to expect: decline kinds carry only
            // email and store URL, measurement kinds add properties, score and feedback.
            val data = when (it) {
                is StoreMeasurement -> workDataOf(
                    "type" to "csat_decline",
                    "timestamp" to it.timestamp,
                    "email" to it.email,
                    "store_url" to it.storeUrl
                )

                is ReviewMeasurement -> workDataOf(
                    "type" to "nps_decline",
                    "timestamp" to it.timestamp,
                    "email" to it.email,
                    "store_url" to it.storeUrl
                )

                is CsatMeasurement -> {
                    // Work data cannot hold a map, so properties become two parallel arrays read
                    // by index, e.g. {a=1, b=2} gives keys [a, b] and values [1, 2].
                    val keys = it.properties.keys.toTypedArray()
                    val values = keys.map { k ->
                        it.properties[k]
                    }.toTypedArray()

                    workDataOf(
                        "type" to "csat_measurement",
                        "timestamp" to it.timestamp,
                        "email" to it.email,
                        "store_url" to it.storeUrl,
                        "properties_keys" to keys,
                        "properties_values" to values,
                        "score" to it.score,
                        "feedback" to it.feedback
                    )
                }

                is CsatMeasurementRecord -> {
                    // Same flattening as for CsatMeasurement, with "nps_measurement" as the type.
                    val keys = it.properties.keys.toTypedArray()
                    val values = keys.map { k ->
                        it.properties[k]
                    }.toTypedArray()

                    workDataOf(
                        "type" to "nps_measurement",
                        "timestamp" to it.timestamp,
                        "email" to it.email,
                        "store_url" to it.storeUrl,
                        "properties_keys" to keys,
                        "properties_values" to values,
                        "score" to it.score,
                        "feedback" to it.feedback
                    )
                }
            }

            val work = request
                .addTag(tag)
                .setInputData(data)
                .build()

            // Each item's request is enqueued on its own.
            WorkManager.getInstance(context).enqueue(listOf(work))
        }
    }
}
