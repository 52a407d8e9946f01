package results

/** Receives the result that a launched activity or request hands back. */
fun interface ResultCallback<T> {
    fun onResult(result: T)
}
