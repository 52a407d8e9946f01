/*
 * Abstract base for query result types such as CountQuery, keeping the native query pointer, the
 * result class and the RealmCoreRealm in final fields set once in the constructor.
 */
package app.realm.query;

import io.realm.kotlin.internal.interop.LongPointerWrapper;

import realmmodel.ParameterStore;

import kotlin.reflect.KClass;

import realmcore.ObjectMediator;
import realmcore.RealmCoreRealm;

public abstract class BaseQuery<E extends ParameterStore> {
  public final RealmCoreRealm mediator;
  public final LongPointerWrapper queryPointer;
  public final KClass<E> clazz;

  public BaseQuery(LongPointerWrapper queryPointer, KClass<E> kClass, ObjectMediator converter, RealmCoreRealm mediator) {
    this.mediator = mediator;
    this.queryPointer = queryPointer;
    this.clazz = kClass;
  }
}
