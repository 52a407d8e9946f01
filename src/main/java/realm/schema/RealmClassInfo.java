/*
 * Read-only view of one Realm class: its name, key, Kotlin class and embedded flag, and its
 * properties as a list, by name, by key or as the primary key.
 */
package realm.schema;

import java.util.List;

import kotlin.reflect.KClass;

import io.realm.kotlin.types.BaseRealmObject;

public interface RealmClassInfo {

    boolean hasPrimaryKey();

    RealmProperty get(String name);

    RealmProperty getPropertyByName(String name);

    RealmProperty getPropertyByKey(long key);

    List<RealmProperty> getProperties();

    RealmProperty getPrimaryKeyProperty();

    KClass<? extends BaseRealmObject> getKClass();

    boolean isEmbedded();

    String getClassName();

    long getClassKey();
}
