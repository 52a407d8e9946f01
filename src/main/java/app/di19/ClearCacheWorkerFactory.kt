/*
 * Builds a ClearCacheWorker from a Context and WorkerParameters, both taken from the scope rather
 * than from parametersHolder. The scope must therefore be able to supply WorkerParameters, or get
 * throws.
 */
package app.di19

import android.content.Context
import androidx.work.WorkerParameters
import com.ecwid.android.utils.files.ClearCacheWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearCacheWorkerFactory : Function2<Scope, ParametersHolder?, ClearCacheWorker> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder?,
    ): ClearCacheWorker {
        val context = scope.get<Context>()
        val params = scope.get<WorkerParameters>()
        val worker = ClearCacheWorker(context, params)
        return worker
    }
}
