package app.secrets

/**
 * An activity that wants to know when a Facebook share starts from it (FacebookShareClickListener tells it before the
 * share dialog is set up).
 */
interface CachePolicy {

    fun onShareStarted()
}
