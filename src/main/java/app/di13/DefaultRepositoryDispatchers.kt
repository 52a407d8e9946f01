/*
 * Supplies RepositoryDispatchers with the Default dispatcher for storage and IO for network work
 * unless others are passed.
 */
package app.di13

import app.repository.RepositoryDispatchers as SecondaryServiceF
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal data class DefaultRepositoryDispatchers(
    override val storage: CoroutineDispatcher = Dispatchers.Default,
    override val network: CoroutineDispatcher = Dispatchers.IO
) : SecondaryServiceF
