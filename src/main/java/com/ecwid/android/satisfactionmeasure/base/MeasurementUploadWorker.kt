/*
 * Rebuilds one satisfaction measurement or decline from a background worker's input data and hands
 * it to the matching tracker for upload. doWork reads the type string and builds the corresponding
 * Measurements.Measurement subclass, filling in defaults for missing fields. It then dispatches on
 * that subclass to SatisfactionTracker or SurveySession, which send the item and then remove it
 * from storage. An unrecognised type ends the work as a failure without calling either tracker.
 */
package com.ecwid.android.satisfactionmeasure.base

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics6.Logger2
import app.measurements.Measurements
import app.feedback.data.SatisfactionTracker
import app.survey.flow.SurveySession

class MeasurementUploadWorker(appContext: Context, workerParams: WorkerParameters)
    : CoroutineWorker(appContext, workerParams) {

    private val logger = Logger2(TAG)

    override suspend fun doWork(): Result {

        // A missing type key gives null, which falls to the else branch like any unrecognised
        // value.
        val type = inputData.getString(KEY_TYPE)
        val item: Measurements.Measurement? = when(type) {
            TYPE_CSAT_MEASUREMENT -> {
                // Properties arrive as two parallel arrays paired by index: keys ["plan","os"]
                // with values ["pro","android"] give {plan=pro, os=android}. The values array must
                // be at least as long as the keys array. Extra values are dropped, and a repeated
                // key keeps its last value.
                val propertyKeys = inputData.getStringArray(KEY_PROPERTIES_KEYS) ?: arrayOf()
                val propertyValues = inputData.getStringArray(KEY_PROPERTIES_VALUES) ?: arrayOf()
                val properties = propertyKeys.mapIndexed { index, key -> key to propertyValues[index] }.toMap()
                // Missing fields fall back to defaults: timestamp 0, score -1, and empty strings
                // for email, store URL and feedback.
                Measurements.Measurement.CsatMeasurement(
                    timestamp = inputData.getLong(KEY_TIMESTAMP, 0L),
                    email = inputData.getString(KEY_USER_EMAIL) ?: "",
                    storeUrl = inputData.getString(KEY_STORE_URL) ?: "",
                    properties = properties,
                    score = inputData.getInt(KEY_SCORE, -1),
                    feedback = inputData.getString(KEY_FEEDBACK) ?: ""
                )
            }
            // The NPS type builds a CsatMeasurementRecord, with the same fields and defaults as
            // the CSAT branch, and the dispatch below routes that record to SurveySession.
            TYPE_NPS_MEASUREMENT -> {
                val propertyKeys = inputData.getStringArray(KEY_PROPERTIES_KEYS) ?: arrayOf()
                val propertyValues = inputData.getStringArray(KEY_PROPERTIES_VALUES) ?: arrayOf()
                val properties = propertyKeys.mapIndexed { index, key -> key to propertyValues[index] }.toMap()

                Measurements.Measurement.CsatMeasurementRecord(
                    timestamp = inputData.getLong(KEY_TIMESTAMP, 0L),
                    email = inputData.getString(KEY_USER_EMAIL) ?: "",
                    storeUrl = inputData.getString(KEY_STORE_URL) ?: "",
                    properties = properties,
                    score = inputData.getInt(KEY_SCORE, -1),
                    feedback = inputData.getString(KEY_FEEDBACK) ?: ""
                )
            }
            // Declines carry only timestamp, email and store URL; a CSAT decline becomes a
            // StoreMeasurement, which is sent through SatisfactionTracker.
            TYPE_CSAT_DECLINE -> {
                Measurements.Measurement.StoreMeasurement(
                    timestamp = inputData.getLong(KEY_TIMESTAMP, 0L),
                    email = inputData.getString(KEY_USER_EMAIL) ?: "",
                    storeUrl = inputData.getString(KEY_STORE_URL) ?: ""
                )
            }
            // An NPS decline becomes a ReviewMeasurement, which is sent through SurveySession.
            TYPE_NPS_DECLINE -> {
                Measurements.Measurement.ReviewMeasurement(
                    timestamp = inputData.getLong(KEY_TIMESTAMP, 0L),
                    email = inputData.getString(KEY_USER_EMAIL) ?: "",
                    storeUrl = inputData.getString(KEY_STORE_URL) ?: ""
                )
            }
            else -> null
        }

        // Result.failure tells WorkManager the work finished unsuccessfully, so it is not retried.
        if (item == null) {
            logger.error("doWork fail: item == null")
            return Result.failure()
        }

        // Declines are sent with sendMeasure and measurements with recordMeasure. CSAT types use
        // SatisfactionTracker and NPS types use SurveySession. removeItem runs only after the send
        // call returns, so a send that throws leaves the item stored.
        when (item) {
            is Measurements.Measurement.ReviewMeasurement -> {
                    logger.debug("doWork: item is Measurements.Item.NpsDecline", null)
                    // run makes sendMeasure and removeItem resolve against SurveySession itself.
                    SurveySession.run {
                        sendMeasure(item.email, item.storeUrl)
                        removeItem(item)
                    }
                }
            is Measurements.Measurement.StoreMeasurement -> {
                    logger.debug("doWork: item is Measurements.Item.CsatDecline", null)
                    SatisfactionTracker.run {
                        sendMeasure(item.email, item.storeUrl)
                        removeItem(item)
                    }
                }
            is Measurements.Measurement.CsatMeasurement -> {
                    logger.debug("doWork: item is Measurements.Item.CsatMeasurement", null)
                    SatisfactionTracker.run {
                        // Only the measurement types pass properties, score and feedback; the
                        // timestamp is not among the arguments given to recordMeasure.
                        recordMeasure(
                            item.email,
                            item.storeUrl,
                            item.properties,
                            item.score,
                            item.feedback
                        )
                        removeItem(item)
                    }
                }
            is Measurements.Measurement.CsatMeasurementRecord -> {
                    logger.debug("doWork: item is Measurements.Item.NpsMeasurement", null)
                    SurveySession.run {
                        recordMeasure(
                            item.email,
                            item.storeUrl,
                            item.properties,
                            item.score,
                            item.feedback
                        )
                        removeItem(item)
                    }
                }
        }

        // Success is reported only after the matched branch's send and removeItem calls have
        // returned.
        return Result.success()
    }

    companion object {
        private val TAG = "MeasurementUploadWorker"

        /**
         * The worker's input Data must supply each field under these exact key names.
         */
        private const val KEY_TYPE = "type"
        private const val KEY_USER_EMAIL = "email"
        private const val KEY_STORE_URL = "store_url"
        private const val KEY_PROPERTIES_KEYS = "properties_keys"
        private const val KEY_PROPERTIES_VALUES = "properties_values"
        private const val KEY_SCORE = "score"
        private const val KEY_FEEDBACK = "feedback"
        private const val KEY_TIMESTAMP = "timestamp"

        /**
         * These are the accepted values for KEY_TYPE, and each one selects one Measurement
         * subclass above.
         */
        private const val TYPE_CSAT_MEASUREMENT = "csat_measurement"
        private const val TYPE_NPS_MEASUREMENT = "nps_measurement"
        private const val TYPE_CSAT_DECLINE = "csat_decline"
        private const val TYPE_NPS_DECLINE = "nps_decline"
    }
}
