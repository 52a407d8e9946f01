package app.ui.lambdas

/**
 * No-operation stand-in for a `() -> Unit` callback.
 *
 * It is stateless, so the single [instance] is safe to share.
 */
internal class NoOpAction : Function0<Unit> {
    /**
     * Intentionally empty, so invoking it any number of times has no effect.
     */
    override fun invoke() {}

    companion object {
        val instance = NoOpAction()
    }
}
