package callbacks

import androidx.activity.result.ActivityResultCallback

/** Receives the result of an activity started for a result (a taken photo, a picked file) as [onResult]. */
interface ResultCallback<T> : ActivityResultCallback<T> {

    fun onResult(result: T)

    override fun onActivityResult(result: T) = onResult(result)
}
