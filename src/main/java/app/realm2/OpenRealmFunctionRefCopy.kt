/*
 * Same as OpenRealmFunctionRef: casts the argument to a RealmConfiguration and calls
 * RealmHelper.openRealm2.
 */
package app.realm2

import io.realm.kotlin.RealmConfiguration

class OpenRealmFunctionRefCopy : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return RealmHelper.openRealm2(p1 as RealmConfiguration)
    }
}
