package app.realm2

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The three delegates each return one realm: user, profile or settings.
 */
class DelegateFirst : () -> Any? {
    override fun invoke(): Any? {
        return RealmHelper.getUserRealm()
    }
}

class DelegateSecond : () -> Any? {
    override fun invoke(): Any? {
        return RealmHelper.getProfileRealm()
    }
}

class DelegateThird : () -> Any? {
    override fun invoke(): Any? {
        return RealmHelper.getSettingsRealm()
    }
}

/**
 * Passes the realm straight to the wrapped function and returns its result unchanged.
 */
class ResultMapper(private val function: (MutableRealm) -> Any?) : (MutableRealm) -> Any? {
    override fun invoke(realm: MutableRealm): Any? {
        return function(realm)
    }
}

/**
 * Runs Realm work off the main thread, all of it on one thread, so reads and writes never overlap.
 * Reads get the user realm; writes get the realm of their [Priority] in one write transaction.
 * The many names are the forms in which the callers ask for the same two things.
 */
object AppDispatchers {

    /** Which realm a piece of work runs against. */
    enum class Priority(val realmProvider: () -> Realm) {
        USER({ DelegateFirst()() as Realm }),
        PROFILE({ DelegateSecond()() as Realm }),
        SETTINGS({ DelegateThird()() as Realm }),
    }

    val realmDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor { Thread(it, "RealmDispatcher") }.asCoroutineDispatcher()

    /** Reads the user realm on the realm thread. */
    suspend fun <R> execute(block: (Realm) -> R): R =
        withContext(realmDispatcher) { block(Priority.USER.realmProvider()) }

    suspend fun <R> executeOnRealmThread(block: (Realm) -> R): R = execute(block)

    suspend fun <R> readRealm(block: (Realm) -> R): R = execute(block)

    suspend fun <R> read(block: (Realm) -> R): R = execute(block)

    suspend fun <R> run(block: (Realm) -> R): R = execute(block)

    suspend fun <R> runOn(dispatcherLambda: (Realm) -> R): R = execute(dispatcherLambda)

    suspend fun <R> runOnRealm(block: (Realm) -> R): R = execute(block)

    suspend fun <R> io(block: (Realm) -> R): R = execute(block)

    /** Runs the block in one write transaction of the priority's realm, on the realm thread. */
    suspend fun <R> transaction(priority: Priority, block: (MutableRealm) -> R): R =
        withContext(realmDispatcher) {
            @Suppress("UNCHECKED_CAST")
            (priority.realmProvider().writeBlocking { ResultMapper(block)(this) } as R)
        }

    suspend fun <R> withRealm(priority: Priority, block: (MutableRealm) -> R): R = transaction(priority, block)

    suspend fun <R> writeOnPriority(priority: Priority, block: (MutableRealm) -> R): R = transaction(priority, block)

    suspend fun <R> runRealmTransaction(priority: Priority, block: (MutableRealm) -> R): R = transaction(priority, block)

    suspend fun <R> runWithPriority(priority: Priority, block: (MutableRealm) -> R): R = transaction(priority, block)

    suspend fun <R> runOnAppDispatcherWithPriority(priority: Priority, block: (MutableRealm) -> R): R =
        transaction(priority, block)

    suspend fun <R> submit(name: String, priority: Priority, block: (MutableRealm) -> R): R =
        transaction(priority, block)

    suspend fun <R> executeForEntity(lambda: (MutableRealm) -> R): R = transaction(Priority.USER, lambda)

    suspend fun <R> executeBatch(count: Int, lambda: (MutableRealm) -> R): R = transaction(Priority.USER, lambda)

    /** Writes a batch of count items to the user realm, timed by a trace named after name. */
    suspend fun <R> upsert(name: String, count: Int, block: (MutableRealm) -> R): R =
        withContext(realmDispatcher) { LegacyRealm.writeRealmWithTrace(name, Priority.USER.realmProvider(), block) }

    suspend fun <R> writeBatch(name: String, count: Int, block: (MutableRealm) -> R): R = upsert(name, count, block)

    /** Runs work that is not Realm's, such as a network call, on the IO threads. */
    suspend fun <R> withIo(block: suspend () -> R): R = withContext(Dispatchers.IO) { block() }

    suspend fun <R> runOnAppDispatcher(block: suspend () -> R): R = withIo(block)
}
