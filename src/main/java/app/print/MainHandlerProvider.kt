/*
 * Creates a Handler on the main looper of the application held by PrintHelper.servicesLazy; that
 * value must be an AbstractApplication or the cast throws.
 */
package app.print

import android.os.Handler
import com.ecwid.android.intercommunication.AbstractApplication

internal object MainHandlerProvider : () -> Handler {
    override fun invoke() = Handler((PrintHelper.servicesLazy.value as AbstractApplication).mainLooper)
}
