/*
 * Reports AVAILABLE for any successful result and ignores the value passed in.
 */
package storestatus

class AvailableStatusLambda(
    private val onStatus: (StoreStatus) -> Unit
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        onStatus(StoreStatus.AVAILABLE)
    }
}
