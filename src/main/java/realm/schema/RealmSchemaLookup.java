/*
 * Finds the schema info of one class, either by name or by numeric class key.
 */
package realm.schema;

public interface RealmSchemaLookup {

    RealmClassInfo get(String className);

    RealmClassInfo findClassByName(String className);

    RealmClassInfo findClassByKey(long key);
}
