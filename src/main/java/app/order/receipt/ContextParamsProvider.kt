/*
 * Packs the given Context as the sole, first parameter of a Koin ParametersHolder each time it is
 * invoked.
 */
package app.order.receipt

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ContextParamsProvider(
    val context: Context,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(context)
    }
}
