/*
 * Builds and refines a native query over one table and hands it to result types. One constructor
 * parses query text against the realm's database pointer; the other wraps an existing pointer.
 * limit, where, select and orderBy each build a "TRUEPREDICATE ..." clause and pass it to insert,
 * which appends it natively and returns a new RealmQuery, leaving this one's pointer unchanged.
 * count, first, valueOf and max reuse the current pointer, while toFlow uses the lazily computed
 * one.
 */
package app.realm.query;

import app.db.query.DatabaseQuery;
import app.db.query.SortOrder;
import app.storage.RealmObjectHelper;

import io.realm.kotlin.internal.interop.LongPointerWrapper;
import io.realm.kotlin.internal.interop.NativePointer;
import io.realm.kotlin.internal.interop.i0_2;
import io.realm.kotlin.internal.interop.k_2;
import io.realm.kotlin.internal.interop.realm_query_arg_t;
import io.realm.kotlin.internal.interop.realmcJNI;
import io.realm.kotlin.internal.interop.u_2;

import realmmodel.ParameterStore;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.reflect.KClass;

import realm.schema.RealmClassInfo;
import realm.schema.RealmProperty;

import realmcore.Deleteable;
import realmcore.ObjectMediator;
import realmcore.QueryArguments;
import realmcore.QueryResults;
import realmcore.RealmCoreRealm;

public final class RealmQuery<E extends ParameterStore>
    implements DatabaseQuery<E>, Deleteable {
  public final RealmCoreRealm mediator;
  public final long tableKey;
  public final KClass<E> clazz;
  public final ObjectMediator converter;

  public final LongPointerWrapper queryPointer;
  /**
   * Computed by RegionSource on the first toFlow call and reused afterwards, following Kotlin lazy
   * semantics.
   */
  public final Lazy lazyPointer;
  /**
   * Looked up by tableKey at construction; valueOf and max resolve field names through it.
   */
  public final RealmClassInfo descriptor;

  public RealmQuery limit(int size) {
    // For size 5 the appended clause is "TRUEPREDICATE LIMIT(5)".
    return insert("TRUEPREDICATE LIMIT(" + size + ")");
  }

  @Override
  public RealmQuery insert(String query, Object... queryArguments) {

    // Arguments are converted with this allocator, and g is called on it only after the new
    // pointer has been wrapped.
    k_2 allocator = new k_2();
    u_2 realmQueryArguments = QueryArguments.convert(allocator, queryArguments);

    // reading i0_2.a makes sure its static initializer has run
    int nativeInit = i0_2.a;
    realm_query_arg_t queryArgs = realmQueryArguments.b;
    LongPointerWrapper newQueryPointer =
        new LongPointerWrapper<>(
            realmcJNI.realm_query_append_query(
                queryPointer.getPtr$cinterop_release(), query,
                realmQueryArguments.a, queryArgs == null ? 0L : queryArgs.a, queryArgs),
            false, 2, null);

    // The new query keeps this query's realm, table, class and converter, so chained calls stay on
    // the same table.
    RealmQuery result = new RealmQuery(mediator,
        tableKey,
        clazz,
        converter,
        newQueryPointer);
    allocator.g();
    return result;
  }

  public RealmQuery(
      RealmCoreRealm mediator,
      long tableKey,
      KClass<E> clazz,
      ObjectMediator converter,
      LongPointerWrapper queryPointer) {
    this.mediator = mediator;
    this.tableKey = tableKey;
    this.clazz = clazz;
    this.converter = converter;
    this.queryPointer = queryPointer;
    this.lazyPointer = LazyKt.lazy(new RegionSource(RealmQuery.this));
    this.descriptor = mediator.schemaMetadata().getClassInfo(this.tableKey);
  }

  public RealmQuery(RealmCoreRealm mediator,
      long tableKey,
      KClass<E> clazz,
      ObjectMediator converter,
      String query,
      Object[] queryArguments) {
    k_2 helper = new k_2();
    u_2 realmQueryArguments = QueryArguments.convert(helper, queryArguments);

    LongPointerWrapper queryPointer;
    try {
      // Parsing needs the realm's database pointer, so dbPointer must return a LongPointerWrapper
      // or the cast throws.
      long ptr$cinterop_release = ((LongPointerWrapper) mediator.dbPointer()).getPtr$cinterop_release();
      // reading i0_2.a makes sure its static initializer has run
      int nativeInit = i0_2.a;
      realm_query_arg_t queryArgs = realmQueryArguments.b;
      long parsedQuery = realmcJNI.realm_query_parse(
          ptr$cinterop_release,
          tableKey,
          query,
          realmQueryArguments.a,
          queryArgs == null ? 0L : queryArgs.a, queryArgs
      );
      queryPointer = new LongPointerWrapper(parsedQuery, false, 2, null);
    } catch (IndexOutOfBoundsException e) {
      // An IndexOutOfBoundsException from parsing becomes an IllegalArgumentException with the
      // same message and the original's cause, after g is called on the helper.
      String message = e.getMessage();
      Throwable cause = e.getCause();
      helper.g();
      throw new IllegalArgumentException(message, cause);
    }
    helper.g();
    this.mediator = mediator;
    this.tableKey = tableKey;
    this.clazz = clazz;
    this.converter = converter;
    this.queryPointer = queryPointer;
    this.lazyPointer = LazyKt.lazy(new RegionSource(RealmQuery.this));
    this.descriptor = mediator.schemaMetadata().getClassInfo(this.tableKey);
  }

  @Override
  public RealmQuery where(String fieldName, SortOrder sortOrder) {
    return insert("TRUEPREDICATE SORT(" + fieldName + " " + sortOrder.name() + ")");
  }

  @Override
  public RealmQuery select(String firstField, String... additionalFields) {
    StringBuilder builder = new StringBuilder();
    // select("a", "b", "c") builds "TRUEPREDICATE DISTINCT(a, b, c)"; with no extra fields it is
    // "TRUEPREDICATE DISTINCT(a)".
    builder.append("TRUEPREDICATE DISTINCT(".concat(firstField));

    int length = additionalFields.length;
    for (int i = 0; i < length; i++) {
      builder.append(", " + additionalFields[i]);
    }

    return insert(builder.append(")").toString());
  }

  @Override
  public ColorIds valueOf(String fieldName, KClass kClass) {
    RealmProperty realmProperty = descriptor.getPropertyByName(fieldName);

    return new ColorIds<>(mediator,
        queryPointer,
        converter,
        tableKey,
        clazz,
        realmProperty,
        kClass);
  }

  @Override
  public RealmQuery orderBy(Pair sortCriteria, Pair... additionalSortCriteria) {

    // Every Pair must hold a String field name and a SortOrder, or the casts throw; pairs ("a", x)
    // and ("b", y) give "TRUEPREDICATE SORT(a x, b y)", with x and y written as their string
    // forms.
    String property = (String) sortCriteria.component1();
    SortOrder sortOrder = (SortOrder) sortCriteria.component2();
    StringBuilder builder = new StringBuilder();
    builder.append("TRUEPREDICATE SORT(" + property + " " + sortOrder);

    Pair[] pairs = additionalSortCriteria;
    int length = pairs.length;
    for (int i = 0; i < length; i++) {
      Pair pair = pairs[i];
      builder.append(", " + (String) pair.component1() + " " + (SortOrder) pair.component2());
    }
    return insert(builder.append(")").toString());
  }

  @Override
  public CountQuery count() {
    return new CountQuery(queryPointer,
        clazz,
        converter,
        mediator
    );
  }

  public OrdersPagingCoordinator max(String fieldName, KClass kClass) {
    RealmProperty realmProperty = this.descriptor.getPropertyByName(fieldName);
    // Same pointer, table and property lookup as valueOf, with DashboardFeature.MAX passed as the
    // mode.
    DashboardFeature aggregateMode = DashboardFeature.MAX;
    return new OrdersPagingCoordinator(
        mediator,
        queryPointer,
        converter,
        tableKey,
        clazz,
        realmProperty,
        kClass,
        aggregateMode
    );
  }

  @Override
  public QueryResults toFlow() {
    return new QueryResults(mediator,
        (NativePointer) lazyPointer.getValue(),
        clazz,
        converter);
  }

  @Override
  public FirstQuery first() {
    return new FirstQuery(queryPointer, clazz, converter, mediator);
  }

  @Override
  public void delete() {
    RealmObjectHelper.requireReference(this.toFlow()).delete();
  }
}
