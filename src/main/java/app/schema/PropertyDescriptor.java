/*
 * Exposes a property's name together with its Realm class kind.
 */
package app.schema;

import io.realm.kotlin.schema.RealmClassKind;

public interface PropertyDescriptor {
    String getName();

    RealmClassKind getKind();
}
