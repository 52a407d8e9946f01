/*
 * Realm base implementation whose core realm is a RealmClassSchema built from this instance and
 * the given native database pointer. Each getSchema call rebuilds the schema from that pointer.
 * deleteObject looks the named class up in the owner's schema and rejects asymmetric classes. It
 * then runs a match-all query over the dynamic mutable object type and deletes every result.
 */
package realm;

import helpers.ResultsHelper;

import io.realm.kotlin.dynamic.DynamicMutableRealmObject;
import io.realm.kotlin.internal.interop.NativePointer;

import kotlin.jvm.internal.Reflection;

import model.ClassKind;

import query.ObjectQuery;

import realmcore.BaseRealmImpl;
import realmcore.InternalConfiguration;
import realmcore.RealmClassSchema;
import realmcore.RealmCoreRealm;

import schema.RealmClassImpl;
import schema.RealmSchemaImpl;

public final class AsymmetricRealmObjectImpl extends BaseRealmImpl {

    /**
     * Created in the constructor and returned by getCoreRealm.
     */
    public final RealmClassSchema reference;

    @Override
    public final RealmSchemaImpl getSchema() {
        return RealmSchemaImpl.Companion.create(this.reference.dbPointer, null);
    }

    // Deletes every object of the given class; asymmetric classes are rejected.
    public final void deleteObject(String className) {
        String deleteErrorMessage = "Asymmetric Realm objects cannot be deleted manually: ".concat(className);
        RealmClassImpl realmClass = this.reference.owner.getSchema().get(className);
        // A class name missing from the schema gives a null kind, so it passes this check instead
        // of throwing here.
        if ((realmClass != null ? realmClass.getKind() : null) == ClassKind.ASYMMETRIC) {
            throw new IllegalArgumentException(deleteErrorMessage);
        }
        // Empty because the match-all predicate has no placeholders.
        Object[] argumentsArray = new Object[0];
        String errorMessage = "Queries on asymmetric objects are not allowed: ".concat(className);
        RealmClassSchema realm = this.reference;
        RealmClassImpl queriedClass = realm.owner.getSchema().get(className);
        if ((queriedClass != null ? queriedClass.getKind() : null) == ClassKind.ASYMMETRIC) {
            throw new IllegalArgumentException(errorMessage);
        }
        // TRUEPREDICATE matches every object of the class; the results are found, converted to
        // their internal form and deleted in one call.
        ResultsHelper.asInternal(new ObjectQuery<>(realm, realm.getSchemaMetadata().getOrThrow(className).getClassKey(),
                Reflection.getOrCreateKotlinClass(DynamicMutableRealmObject.class), configuration.getMediator(),
                "TRUEPREDICATE", argumentsArray).find()).deleteAll();
    }

    @Override
    public final RealmCoreRealm getCoreRealm() {
        return this.reference;
    }

    public AsymmetricRealmObjectImpl(InternalConfiguration configs, NativePointer<Object> dbPointer) {
        super(configs);

        RealmClassSchema liveReference = new RealmClassSchema(this, dbPointer);
        this.reference = liveReference;
    }
}
