package realm.schema;

import io.realm.kotlin.internal.interop.CollectionType;
import io.realm.kotlin.internal.interop.PropertyType;
import io.realm.kotlin.internal.interop.n_2;
import io.realm.kotlin.internal.interop.o_2;
import io.realm.kotlin.internal.interop.r_2;

import kotlin.reflect.KClass;

import realm.descriptor.RealmClassDescriptor;
import realm.platform.RealmClassLookup;

public final class PropertyFactory {

    /**
     * Builds property info for the schema. A non-null linkTarget must have a registered descriptor
     * that has a class name.
     */
    public static n_2 createPropertyInfo(
            String name,
            PropertyType propertyType,
            CollectionType collectionType,
            KClass<?> linkTarget,
            boolean isPrimaryKey,
            boolean isIndexed,
            boolean isComputed) {

        final String linkTargetName;

        if (linkTarget != null) {
            RealmClassDescriptor descriptor = RealmClassLookup.findDescriptor(linkTarget);
            linkTargetName = (descriptor != null) ? descriptor.getClassName() : null;
            // Thrown when the link target has no descriptor, or its descriptor has no class name.
            if (linkTargetName == null) {
                throw new IllegalStateException("Could not find RealmObjectCompanion for: " + linkTarget.getQualifiedName());
            }
        } else {
            linkTargetName = null;
        }

        // Property flags packed into a bit field
        int indexBits = (isPrimaryKey ? 1 : 0) | (isIndexed ? 2 : 0) | (isComputed ? 4 : 0);

        // Example: a primary key that is also indexed gives flags 1 | 2 = 3. A missing link target
        // is passed on as an empty string.
        return new n_2(
                name,
                "",
                propertyType,
                collectionType,
                linkTargetName != null ? linkTargetName : "",
                "",
                ((o_2) r_2.b_5.getValue()).a,
                indexBits
        );
    }
}
