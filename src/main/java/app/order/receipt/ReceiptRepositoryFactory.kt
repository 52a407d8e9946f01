package app.order.receipt

import app.di20.AmazonUploader
import app.coroutines.ReceiptUploader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReceiptRepositoryFactory : Function2<Scope, ParametersHolder, ReceiptUploader> {
    /**
     * The uploader's only dependency is the AmazonUploader that the container holds.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder) = ReceiptUploader(scope.get<AmazonUploader>())
}
