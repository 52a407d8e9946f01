/*
 * No-argument factory; each call returns a new ScreenRestorationStore rather than a shared one.
 */
package app.history

import app.dorrinor.ScreenRestorationStore

/** Creates a new [ScreenRestorationStore]. */
object ScreenStateFactoryLambda : () -> ScreenRestorationStore {
    override fun invoke(): ScreenRestorationStore {
        return ScreenRestorationStore()
    }
}
