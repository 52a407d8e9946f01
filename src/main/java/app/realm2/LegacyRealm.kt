/*
 * Runs caller blocks against a Realm after a main-thread check by one shared MainThreadRealmGuard.
 * Read helpers pass the Realm straight to the block. Write helpers run the block inside
 * writeBlocking and return its result once the transaction ends. The user-realm variants get the
 * realm from RealmHelper.getUserRealm, which runs its own check, so a main-thread call is reported
 * twice.
 */
package app.realm2

import com.google.firebase.perf.metrics.Trace
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import realm.RealmRunner
import logging.LoggerFactory

object LegacyRealm {
    val logger = LoggerFactory.getLogger("Realm")

    private val guard = MainThreadRealmGuard(logger)

    @Deprecated(
        message = """
        This is the outdated method for accessing Realm. Consider using the new method RealmAccess.realmRead(), which is based
         on suspend functions and uses the background threads dispatcher to prevent accidental access to the Realm from the main thread.
        """
    )
    /**
     * The guard only logs and records a main-thread call and never throws, so the block still runs
     * on the calling thread.
     */
    fun <R> readRealm(
        realm: Realm,
        block: (Realm) -> R
    ): R {
        guard.assertNotOnMainThread()
        return block(realm)
    }

    fun <R> readUserRealm(block: (realm: Realm) -> R): R {
        return readRealm(RealmHelper.getUserRealm(), block)
    }

    @Deprecated(
        message = """
        This is the outdated method for accessing Realm. Consider using the new method RealmAccess.realmWrite(), which is based
         on suspend functions and uses the background threads dispatcher to prevent accidental access to the Realm from the main thread.
        """
    )
    fun <R> writeRealm(
        realm: Realm,
        block: (realm: MutableRealm) -> R
    ): R {
        guard.assertNotOnMainThread()
        // writeBlocking holds the thread until the transaction ends; if the block throws, the
        // write is not committed and the exception leaves this method.
        return realm.writeBlocking {
            return@writeBlocking block(this)
        }
    }

    fun <R> writeUserRealm(block: (realm: MutableRealm) -> R): R {
        return writeRealm(RealmHelper.getUserRealm(), block)
    }

    /**
     * Any trace_mode other than 100 gets an untraced write; doBatchAction passes its count here,
     * so only a count of exactly 100 is traced.
     */
    fun writeRealmMaybeTraced(
        name: String,
        trace_mode: Int,
        body: Function1<MutableRealm, Unit>
    ) {
        val realm = RealmHelper.getUserRealm()
        when (trace_mode) {
            // Mode 100 wraps the write in a performance trace
            100 -> writeRealmWithTrace(name, realm, body)
            else -> writeRealm(realm, body)
        }
    }

    @Deprecated(
        message = """
        This is the outdated method for accessing Realm. Consider using the new method RealmAccess.realmWriteWithTrace(), which is based
         on suspend functions and uses the background threads dispatcher to prevent accidental access to the Realm from the main thread.
        """
    )
    fun <R> writeRealmWithTrace(
        name: String,
        realm: Realm,
        block: (realm: MutableRealm) -> R
    ): R {
        // takeLast(0x5f) keeps at most the last 95 characters, so a 120-character name loses its
        // first 25; shorter names are kept whole.
        val trace = Trace.create("save " + name.takeLast(0x5f))
        trace.start()
        try {
            return writeRealm(realm, block)
        } finally {
            trace.stop()
        }
    }

    /** Reads the user realm. */
    fun <R> withRealm(block: (Realm) -> R): R = readUserRealm(block)

    /** Writes to the user realm in one transaction. */
    fun <R> doAction(block: (MutableRealm) -> R): R = writeUserRealm(block)

    /** Writes a batch of count items to the user realm, as [writeRealmMaybeTraced] does. */
    fun doBatchAction(name: String, count: Int, block: (MutableRealm) -> Unit) =
        writeRealmMaybeTraced(name, count, block)

    /** Writes to the app's realm that has this configuration. */
    fun <R> write(configuration: RealmConfiguration, block: (MutableRealm) -> R): R =
        RealmRunner.write(configuration, block)
}
