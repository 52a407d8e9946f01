package featureflags

import com.google.android.gms.tasks.OnSuccessListener

/** Hands each update of the remote flags (whether the fetched values were activated) on to [function]. */
class FlagsUpdateListener(private val function: (Boolean) -> Unit) : OnSuccessListener<Boolean> {
    override fun onSuccess(result: Boolean) {
        function(result)
    }
}
