/*
 * Builds a CouponSyncRepository with the coroutine scope registered under the REPOSITORY
 * qualifier, plus two dependencies resolved by type.
 */
package app.di10

import app.scopes.CoroutineScopeQualifier
import melmevel.mapping.CouponSyncRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

internal val CouponRepositoryDefinition: Definition<CouponSyncRepository> = { parameterHolder ->
    CouponSyncRepository(get(named(CoroutineScopeQualifier.REPOSITORY)), get(), get())
}
