/*
 * Read-only description of one Realm property: its names and column key, storage and collection
 * types, link target, primary key, index and computed flags, and a Kotlin property accessor that
 * may be absent.
 */
package realm.schema;

import io.realm.kotlin.internal.interop.CollectionType;
import io.realm.kotlin.internal.interop.PropertyType;

import kotlin.reflect.KProperty1;

import io.realm.kotlin.types.BaseRealmObject;

public interface RealmProperty {

    boolean hasKotlinProperty();

    boolean isPrimaryKey();

    KProperty1<BaseRealmObject, Object> getKotlinProperty();

    PropertyType getType();

    CollectionType getCollectionType();

    String getColumnName();

    String getName();

    long getColumnKey();

    String getLinkTargetName();

    boolean isIndexed();

    boolean isComputed();
}
