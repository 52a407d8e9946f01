/*
 * Reads the object reference each Realm object carries to report its state. An object with no
 * reference is unmanaged. A managed one is valid only while its native pointer is unreleased and
 * the native layer confirms it.
 */
package realmobjects;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.RealmInterop;

import io.realm.kotlin.internal.RealmObjectInternal;
import io.realm.kotlin.internal.RealmObjectReference;

import io.realm.kotlin.types.BaseRealmObject;

public final class RealmObjectUtils {

    /**
     * Managed means the proxy holds an object reference. The cast requires every BaseRealmObject
     * to be a RealmObjectProxy.
     */
    public static final boolean isManaged(BaseRealmObject realmObject) {
        return ((RealmObjectInternal) realmObject).getIo_realm_kotlin_objectReference() != null;
    }

    // Unmanaged objects count as valid.
    public static final boolean isValid(BaseRealmObject realmObject) {
        RealmObjectReference<?> objectReference = ((RealmObjectInternal) realmObject).getIo_realm_kotlin_objectReference();
        boolean result = true;
        // A null reference skips every check, so result stays true for unmanaged objects.
        if (objectReference != null) {
            LongPointerWrapper pointer = (LongPointerWrapper) objectReference.getObjectPointer();
            // The released check comes first, so realm_object_is_valid is never called on a
            // pointer already released.
            if (!pointer.isReleased()) {
                if (RealmInterop.INSTANCE.realm_object_is_valid(objectReference.getObjectPointer())) {
                    return result;
                }
            }
            // Reached when the pointer is released or the native validity check fails.
            result = false;
        }
        return result;
    }
}
