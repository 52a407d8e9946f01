package app.repository

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers that repositories run their storage and network work on. */
interface RepositoryDispatchers {
    val storage: CoroutineDispatcher
    val network: CoroutineDispatcher
}
