/*
 * Reports whether the feature's observable string is blank; a non-String or null value makes the
 * cast throw.
 */
package app.startup2

class BlankCheck(
    private val holder: DashboardFeature,
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return (holder.observable.value as String).isBlank()
    }
}
