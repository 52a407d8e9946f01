package d00

import com.google.android.gms.tasks.OnSuccessListener
import datasource.SurveyRepository

/** Hands a newly received push token to every local store that keeps it. */
internal class TokenSuccessListener(private val repository: SurveyRepository) : OnSuccessListener<String> {

    override fun onSuccess(token: String) {
        repository.pushStateLogger.logState("success")
        repository.listeners.forEach { it.updatePushDeviceToken(token) }
    }
}
