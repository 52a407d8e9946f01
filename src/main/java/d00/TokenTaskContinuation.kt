package d00

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import datasource.SurveyRepository

/** Takes the push token out of the token request; a failed request fails the continued task too. */
internal class TokenTaskContinuation(private val repository: SurveyRepository) : Continuation<String, String> {

    override fun then(task: Task<String>): String = invoke(task)

    fun invoke(task: Task<String>): String {
        val token = task.result
        repository.pushStateLogger.logger.log("Token was received.", null)
        return token
    }
}
