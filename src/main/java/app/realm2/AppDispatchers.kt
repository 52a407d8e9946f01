package app.realm2

import io.realm.kotlin.MutableRealm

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
