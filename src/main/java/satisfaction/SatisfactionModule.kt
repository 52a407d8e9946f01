/*
 * Builds the Koin module that creates MeasurementUploadWorker through UploadWorkerCreator,
 * resolvable both by its own type and as a ListenableWorker.
 */
package satisfaction

import androidx.work.ListenableWorker
import com.ecwid.android.satisfactionmeasure.base.MeasurementUploadWorker
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.bind
import org.koin.dsl.module

object SatisfactionModule {

    /**
     * Built once, when the object is initialized, by running the declaration below against this
     * Module.
     */
    val module: Module = module(moduleDeclaration = SatisfactionModuleDefinition)

    /**
     * A Koin factory definition creates a new worker on every resolution rather than sharing one
     * instance.
     */
    private object SatisfactionModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Factory for the upload worker, also registered as a ListenableWorker
            val definition = module.factory(TypeQualifier(MeasurementUploadWorker::class), UploadWorkerCreator)
            // Adds ListenableWorker as a secondary type, so a request for ListenableWorker can
            // also resolve this definition.
            definition.bind(ListenableWorker::class)
            definition.onOptions(null)
        }
    }
}
