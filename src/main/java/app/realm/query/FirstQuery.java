/*
 * Looks up the first object matched by a native query and turns it into a Kotlin object, or
 * deletes that object. findFirst reads the native result into a realm_value_t plus a found flag,
 * requires the value to be a link, converts it with r_2.a and builds the object through
 * RealmObjects.fromLink from the stored class, converter and realm. delete runs findFirst, so it
 * acts on whichever object is first when it is called.
 */
package app.realm.query;

import io.realm.kotlin.types.RealmObject;
import io.realm.kotlin.internal.RealmObjectInternal;
import io.realm.kotlin.internal.RealmObjectReference;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.i0_2;
import io.realm.kotlin.internal.interop.l;
import io.realm.kotlin.internal.interop.r_2;
import io.realm.kotlin.internal.interop.realm_value_t;
import io.realm.kotlin.internal.interop.realmcJNI;

import realmmodel.ParameterStore;

import kotlin.reflect.KClass;

import realmcore.Deleteable;
import realmcore.ObjectMediator;
import realmcore.RealmCoreRealm;
import realmcore.RealmObjects;

public final class FirstQuery<E extends ParameterStore> implements RealmObject, Deleteable {
  public final LongPointerWrapper queryPointer;
  public final KClass<E> clazz;
  public final ObjectMediator converter;
  public final RealmCoreRealm mediator;

  public FirstQuery(LongPointerWrapper queryPointer, KClass<E> clazz, ObjectMediator converter, RealmCoreRealm mediator) {
    this.queryPointer = queryPointer;
    this.clazz = clazz;
    this.converter = converter;
    this.mediator = mediator;
  }

  public final RealmObjectInternal findFirst() {
    realm_value_t output = new realm_value_t();
    // The native call reports through found[0] whether any row matched; it starts as false.
    boolean[] found = new boolean[]{false};
    // reading i0_2.a makes sure its static initializer has run
    int nativeInit = i0_2.a;
    realmcJNI.realm_query_find_first(this.queryPointer.getPtr$cinterop_release(), output.a, output, found);
    l link;
    // No match gives a null result rather than an exception, so callers must handle null.
    if (!found[0]) {
      link = null;
    } else if (realmcJNI.realm_value_t_type_get(output.a, output) != 10) {
      int valueType = realmcJNI.realm_value_t_type_get(output.a, output);
      throw new IllegalStateException(("Query did not return link but " + valueType).toString());
    } else {
      link = r_2.a(output);
    }

    RealmObjectInternal result;
    if (link != null) {
      RealmCoreRealm realmCoreRealm = this.mediator;
      result = RealmObjects.fromLink(link,
          this.clazz,
          this.converter,
          realmCoreRealm);
    } else {
      result = null;
    }

    return result;
  }

  @Override
  public void delete() {
    RealmObjectInternal firstResult = findFirst();
    // If nothing matches, or the object has no reference, delete does nothing.
    if (firstResult != null) {
      RealmObjectReference objReference = firstResult.getIo_realm_kotlin_objectReference();
      if (objReference != null)
        objReference.delete();
    }
  }
}
