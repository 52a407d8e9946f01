/*
 * Casts its argument to a RealmConfiguration and opens it through RealmHelper.openRealm2.
 */
package app.realm2

import io.realm.kotlin.RealmConfiguration

class OpenRealmFunctionRef : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return RealmHelper.openRealm2(p1 as RealmConfiguration)
    }
}
