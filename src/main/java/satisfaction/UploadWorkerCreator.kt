/*
 * Creates a new MeasurementUploadWorker for Koin, taking the Context and WorkerParameters from the
 * resolving scope.
 */
package satisfaction

import android.content.Context
import androidx.work.WorkerParameters
import com.ecwid.android.satisfactionmeasure.base.MeasurementUploadWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UploadWorkerCreator : Function2<Scope, ParametersHolder, MeasurementUploadWorker> {
    override fun invoke(scope: Scope, params: ParametersHolder): MeasurementUploadWorker {
        // params is ignored; both values must be resolvable in the scope, otherwise scope.get
        // throws and no worker is created.
        val context: Context = scope.get()
        val workerParams: WorkerParameters = scope.get()
        return MeasurementUploadWorker(context, workerParams)
    }
}
