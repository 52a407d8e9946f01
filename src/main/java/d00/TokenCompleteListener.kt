package d00

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import datasource.SurveyRepository

/** Logs the end of a push token request, whatever its outcome. */
internal class TokenCompleteListener(private val repository: SurveyRepository) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {
        repository.pushStateLogger.logState("finish")
    }
}
