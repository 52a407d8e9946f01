/*
 * Counts the rows matched by a native query: find asks the native layer to count the query pointer
 * inherited from BaseQuery and returns that count boxed as an Object.
 */
package app.realm.query;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.i0_2;
import io.realm.kotlin.internal.interop.realmcJNI;

import realmmodel.ParameterStore;

import kotlin.reflect.KClass;

import realmcore.ObjectMediator;
import realmcore.RealmCoreRealm;

public final class CountQuery<E extends ParameterStore> extends BaseQuery<E> {

  public final Object find() {
    // realm_query_count writes its result into this one-element array, which serves as an out
    // parameter.
    long[] count = new long[1];
    // reading i0_2.a makes sure its static initializer has run
    int nativeInit = i0_2.a;
    realmcJNI.realm_query_count(this.queryPointer.getPtr$cinterop_release(), count);
    return count[0];
  }

  public CountQuery(LongPointerWrapper queryPointer, KClass<E> clazz, ObjectMediator converter, RealmCoreRealm mediator) {
    super(queryPointer, clazz, converter, mediator);
  }

}
