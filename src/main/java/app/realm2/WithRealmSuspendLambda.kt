package app.realm2

import io.realm.kotlin.Realm

class WithRealmSuspendLambda(
    private val holder: AppDispatchers.Priority,
    val block: (Realm) -> Any?,
) {
    // Runs the block against the realm handed out by the holder's provider
    suspend fun invokeSuspend(): Any? {
        // The realm is fetched on every call and never stored in this object.
        val realm = holder.realmProvider()
        return block(realm)
    }
}
