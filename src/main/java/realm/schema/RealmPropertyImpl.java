/*
 * Holds one Realm property's metadata in final fields, filled once from a PropertyInfo, together
 * with the Kotlin property it maps to. Every RealmProperty getter is answered from those fields.
 * The column key is computed by RealmAccessorLettersKt.propertyKeyOf from the whole PropertyInfo,
 * not read from one of its getters.
 */
package realm.schema;

import io.realm.kotlin.internal.interop.CollectionType;
import io.realm.kotlin.internal.interop.PropertyType;
import io.realm.kotlin.internal.interop.PropertyInfo;
import io.realm.kotlin.internal.interop.RealmAccessorLettersKt;

import kotlin.reflect.KProperty1;

import io.realm.kotlin.types.BaseRealmObject;

/**
 * Read-only property metadata. The fields of the PropertyInfo are copied once at construction, in a
 * different order from its constructor.
 */
public final class RealmPropertyImpl implements RealmProperty {

    /**
     * Can be null, which is the case that hasKotlinProperty tests for.
     */
    public final KProperty1<BaseRealmObject, Object> kotlinProperty;

    public final String name;

    /**
     * Taken from the PropertyInfo public name, not its internal name, so it can differ from name.
     */
    public final String columnName;

    public final PropertyType storageType;

    public final CollectionType collectionType;

    public final String linkTargetName;

    public final boolean primaryKey;

    public final boolean indexed;

    public final long columnKey;

    public final boolean computed;

    public RealmPropertyImpl(PropertyInfo propertyInfo, KProperty1<BaseRealmObject, ?> property) {
        // Unchecked cast that only widens the static value type to Object. A value of an
        // unexpected type would surface later, where the value is used.
        this.kotlinProperty = (KProperty1<BaseRealmObject, Object>) property;
        this.name = propertyInfo.getName();
        this.columnName = propertyInfo.getPublicName();
        this.storageType = propertyInfo.getType();
        this.collectionType = propertyInfo.getCollectionType();
        this.linkTargetName = propertyInfo.getLinkTarget();
        this.primaryKey = propertyInfo.isPrimaryKey();
        this.indexed = propertyInfo.isIndexed();
        // Computed once here, so getColumnKey is a plain field read.
        this.columnKey = RealmAccessorLettersKt.propertyKeyOf(propertyInfo);
        this.computed = propertyInfo.isComputed();
    }

    @Override
    public boolean hasKotlinProperty() {
        // Goes through the getter, so it reports exactly what getKotlinProperty returns.
        return getKotlinProperty() != null;
    }

    @Override
    public boolean isIndexed() {
        return this.indexed;
    }

    @Override
    public boolean isPrimaryKey() {
        return this.primaryKey;
    }

    @Override
    public boolean isComputed() {
        return this.computed;
    }

    @Override
    public KProperty1<BaseRealmObject, Object> getKotlinProperty() {
        return this.kotlinProperty;
    }

    @Override
    public PropertyType getType() {
        return this.storageType;
    }

    @Override
    public CollectionType getCollectionType() {
        return this.collectionType;
    }

    @Override
    public String getColumnName() {
        return this.columnName;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public long getColumnKey() {
        return this.columnKey;
    }

    @Override
    public String getLinkTargetName() {
        return this.linkTargetName;
    }
}
