package io.realm.kotlin.internal.interop

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Realm's [RealmInterop] under the short name ScopedRealm uses: a() hands on to realm_create_scheduler, the
 * scheduler that runs Realm's notifications on the given dispatcher.
 */
object q_2 {

    fun a(dispatcher: CoroutineDispatcher): NativePointer<RealmSchedulerT> = RealmInterop.realm_create_scheduler(dispatcher)
}
