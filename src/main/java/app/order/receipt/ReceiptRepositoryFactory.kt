package app.order.receipt

import app.coroutines.ReceiptUploader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReceiptRepositoryFactory : Function2<Scope, ParametersHolder, ReceiptUploader> {
    /**
     * The uploader's only dependency is resolved from the scope by type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = ReceiptUploader(scope.get())
}
