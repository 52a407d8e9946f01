/*
 * Realm base implementation backed by a RealmSnapshot that holds the native database pointer and
 * schema metadata built from that pointer and the configuration's class map values. getCoreRealm
 * returns this snapshot, while getSchema builds a fresh schema from its pointer on each call.
 */
package realm;

import io.realm.kotlin.internal.interop.NativePointer;

import realmcore.BaseRealmImpl;
import realmcore.InternalConfiguration;
import realmcore.RealmCoreRealm;
import realmcore.RealmSnapshot;

import schema.RealmSchemaImpl;
import schema.SchemaMetadata;

public final class RealmObjectImpl extends BaseRealmImpl {

    public final RealmSnapshot reference;

    @Override
    public final RealmSchemaImpl getSchema() {
        return RealmSchemaImpl.Companion.create(this.reference.dbPointer, null);
    }

    @Override
    public final RealmCoreRealm getCoreRealm() {
        return this.reference;
    }

    public RealmObjectImpl(InternalConfiguration config, NativePointer<Object> dbPointer) {
        super(config);

        RealmSnapshot snapshot = new RealmSnapshot(this, dbPointer,
            new SchemaMetadata(dbPointer, config.getClassMap().values()));
        this.reference = snapshot;
    }
}
