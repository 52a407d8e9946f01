/*
 * Handles a failed push token request: it first logs the exception's text as an error, then
 * records a failure state.
 */
package d00

import com.google.android.gms.tasks.OnFailureListener
import datasource.SurveyRepository

/** Logs a failed push token request. */
internal class TokenFailureListener(private val repository: SurveyRepository) : OnFailureListener {

    override fun onFailure(e: Exception) {
        repository.pushStateLogger.logger.error("Token request failed: $e", null)
        repository.pushStateLogger.logState("failure")
    }
}
