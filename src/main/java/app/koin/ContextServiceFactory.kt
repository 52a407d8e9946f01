/*
 * Holds the Koin definition that builds a memo results repository over a memo results store.
 */
package app.koin

import app.analytics.Analytics
import memo.MemoResultsRepository
import memo.MemoResultsStore
import org.koin.core.definition.Definition

object ContextServiceFactory {
    /**
     * get() resolves the store's constructor argument from Koin each time the definition runs.
     */
    val FACTORY: Definition<MemoResultsRepository> = {
        MemoResultsRepository(
            MemoResultsStore(get()),
            analytics = Analytics
        )
    }
}
