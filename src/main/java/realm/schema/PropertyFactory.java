/*
 * Builds Realm interop property metadata from a name, storage and collection types, an optional
 * link target class and three boolean flags. A link target is resolved through RealmClassLookup to
 * the Realm class name held by its companion descriptor. If the lookup finds no descriptor or no
 * name, the method throws IllegalStateException with the target's qualified name.
 */
package realm.schema;

import io.realm.kotlin.internal.interop.CollectionType;
import io.realm.kotlin.internal.interop.PropertyType;
import io.realm.kotlin.internal.interop.PropertyInfo;

import kotlin.reflect.KClass;

import io.realm.kotlin.internal.RealmObjectCompanion;
import realm.platform.RealmClassLookup;

public final class PropertyFactory {

    public static PropertyInfo createPropertyInfo(
            String name,
            PropertyType propertyType,
            CollectionType collectionType,
            KClass<?> linkTarget,
            boolean isPrimaryKey,
            boolean isIndexed,
            boolean isComputed) {

        final String linkTargetName;

        // A null linkTarget means the property links to no class, and no lookup is made.
        if (linkTarget != null) {
            RealmObjectCompanion descriptor = RealmClassLookup.findDescriptor(linkTarget);
            // A missing descriptor and a descriptor with a null class name both lead to the same
            // throw below.
            linkTargetName = (descriptor != null) ? descriptor.getIo_realm_kotlin_className() : null;
            if (linkTargetName == null) {
                throw new IllegalStateException("Could not find RealmObjectCompanion for: " + linkTarget.getQualifiedName());
            }
        } else {
            linkTargetName = null;
        }

        // The three flags go to Realm in this order, as its flag bits 1, 2 and 4 (nullable, primary key, indexed). A
        // missing link target is passed on as an empty string.
        return PropertyInfo.Companion.create(
                name,
                "",
                propertyType,
                collectionType,
                linkTargetName != null ? linkTargetName : "",
                "",
                isPrimaryKey,
                isIndexed,
                isComputed,
                false
        );
    }
}
