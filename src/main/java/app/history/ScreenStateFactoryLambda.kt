package app.history

import app.dorrinor.DorriNorStore

/** Creates a new [DorriNorStore]. */
object ScreenStateFactoryLambda : () -> DorriNorStore {
    /**
     * Returns a new DorriNorStore on every call; nothing is cached.
     */
    override fun invoke(): DorriNorStore {
        return DorriNorStore()
    }
}
