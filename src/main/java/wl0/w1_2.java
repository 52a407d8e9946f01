package wl0;

import io.realm.kotlin.internal.Mediator;
import io.realm.kotlin.internal.RealmObjectInternal;
import io.realm.kotlin.internal.RealmObjectUtilKt;
import io.realm.kotlin.internal.RealmReference;
import io.realm.kotlin.internal.interop.Link;
import io.realm.kotlin.types.BaseRealmObject;

import kotlin.reflect.KClass;

/**
 * Hands the realm object helpers that the entities call by letter on to the Realm Kotlin library: c is an object's
 * identity (class, key, version), f builds the (managed) object that a link points to.
 */
public final class w1_2 {
    private w1_2() {
    }

    public static Object c(BaseRealmObject obj) {
        return RealmObjectUtilKt.getIdentifier(obj);
    }

    public static <T extends BaseRealmObject> RealmObjectInternal f(Link link, KClass<T> clazz, Mediator mediator, RealmReference realm) {
        return (RealmObjectInternal) RealmObjectUtilKt.toRealmObject(link, clazz, mediator, realm);
    }
}
